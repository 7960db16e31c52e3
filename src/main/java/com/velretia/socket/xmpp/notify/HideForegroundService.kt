/*
 * Promotes itself to a foreground service with the shared notification, then removes that
 * notification and stops itself after two seconds.
 */
package com.velretia.socket.xmpp.notify

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder

class HideForegroundService : Service() {

    private val handler = Handler()

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        startForeground()

        // 延迟2秒后移除通知
        handler.postDelayed({
            stopForeground(true)
            stopSelf()
        }, 2000L)
        // START_NOT_STICKY means the system does not recreate this service if it is killed.
        return START_NOT_STICKY
    }
}
