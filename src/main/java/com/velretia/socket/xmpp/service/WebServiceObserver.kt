/*
 * Lifecycle observer that reconnects the connection manager and pre-warms OssManager on ON_CREATE
 * and stops audio playback on ON_DESTROY. All other events are ignored.
 */
package com.velretia.socket.xmpp.service

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velretia.socket.log.logv
import com.velretia.socket.oss.OssManager

class WebServiceObserver(val context: Context) : LifecycleEventObserver {

    private fun onCreate() {
        logv("------------Service create----------")
        EMConnectionManager.getInstance().reConnect(true)
        OssManager.getInstance().preWarm()
    }

    private fun onDestroy() {
        logv("------------Service onDestroy----------")
        stop()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    /**
     * No lifecycle event calls start, so a caller must invoke it to begin playback through
     * AudioPlayerManager.
     */
    fun start () {
        AudioPlayerManager.play(context)
    }

    fun stop() {
        AudioPlayerManager.stopPlay()
    }
}
