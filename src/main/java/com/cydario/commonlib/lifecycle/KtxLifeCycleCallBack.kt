/*
 * Mirrors activity creation and destruction into KtxManager's list. When the last tracked activity
 * is destroyed, it saves MessageBatchProcessor's prefs.
 */
package com.cydario.commonlib.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velretia.socket.xmpp.message.MessageBatchProcessor

class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxManager.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        KtxManager.popActivity(activity)

        // The check runs after the pop so that the activity just destroyed counts as gone. If the
        // only activity is recreated on rotation, the list empties briefly and savePrefs runs then
        // too.
        if(KtxManager.isActivityAllDestroyed()) {
            MessageBatchProcessor.savePrefs()
        }
    }
}
