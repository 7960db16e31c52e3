/*
 * Ring timeout task: notifies the callback with an empty string, then stops all playback.
 */
package com.velretia.socket.xmpp.service

import java.util.TimerTask

internal class RingStatusTimerTask : TimerTask() {
    override fun run() {
        AudioPlayerManager.mCallBack?.callBack("")
        AudioPlayerManager.stop()
    }
}
