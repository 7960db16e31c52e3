/*
 * Runnable that passes a remote-video state change to the registered call listener, first telling
 * a running floating voice window to refresh through a local broadcast.
 */
package com.cydario.commonlib.uikit.rtc

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cydario.baselib.BaseApp

class RemoteVideoStateChangedRunnable(private val handler: RtcEngineHandler, private val uid: Int, private val state: Int, private val reason: Int, private val elapsed: Int) : Runnable {

    override fun run() {
        if (VoiceFloatingService.isStart()) {
            LocalBroadcastManager.getInstance(BaseApp.appContext).sendBroadcast(Intent("action_change_floating"))
        }
        handler.utils.mIRtcEventHandler?.onRemoteVideoStateChanged(uid, state, reason, elapsed)
    }
}
