/*
 * Picks which BaseWebSocketService subclass to run from the granted camera and microphone
 * permissions, then starts, swaps or reuses it. The companion remembers the last chosen class.
 * start compares the new choice against it to decide between restarting the service under a new
 * class and just reconnecting the existing connection.
 */
package com.velretia.socket.xmpp.service

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.luck.picture.lib.permissions.PermissionUtil
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.lifecycle.KtxAppLifeObserver

class WebSocketService : BaseWebSocketService() {
    companion object {
        private var serviceName: Class<out BaseWebSocketService>? = null

        private fun getWebSocketService(context: Context): Class<out BaseWebSocketService> {
            // Both permissions select this class. Camera alone, microphone alone or neither select
            // the other three variants, in that order.
            val serviceClass = if (PermissionUtil.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                WebSocketService::class.java
            } else if (PermissionUtil.hasPermissions(context, Manifest.permission.CAMERA)) {
                WebSocketCameraService::class.java
            } else if (PermissionUtil.hasPermissions(context, Manifest.permission.RECORD_AUDIO)) {
                WebSocketMicrophoneService::class.java
            } else {
                WebSocketUnauthorizedService::class.java
            }
            return serviceClass
        }

        fun start(context: Context, isLogin: Boolean = true) {
            try {
                val service: Class<out BaseWebSocketService> = getWebSocketService(context)
                // Takes the reuse branch on the first call, when permissions give the same class
                // as before, or when the app is in the background. Only a class change in the
                // foreground stops the old service and starts the new one.
                if (serviceName == null || service.name == serviceName?.name || !KtxAppLifeObserver.isForeground) {
                    val manager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    val className = service.name
                    var serviceRunning = false
                    manager.getRunningServices(Int.MAX_VALUE)?.forEach {
                        if (className == it.service.className) {
                            serviceRunning = true
                        }
                    }
                    // A service is started only in the foreground. If it is already running, or
                    // the app is in the background, isLogin picks between a full reconnect and a
                    // connection check.
                    if (!serviceRunning && KtxAppLifeObserver.isForeground) {
                        LogUtilBase.w("-------start service to $service-------")
                        context.startService(Intent(context, service))
                    } else if (isLogin) {
                        EMConnectionManager.getInstance().reConnect(true)
                    } else {
                        EMConnectionManager.getInstance().checkConnect()
                    }
                } else {
                    context.stopService(Intent(context, serviceName))
                    context.startService(Intent(context, service))
                    LogUtilBase.w("-------change service to $service-------")
                }
                serviceName = service
            } catch (e: Exception) {
            }
        }
    }
}
