/*
 * Runnable that passes a remote user's join event to the registered call listener.
 */
package com.cydario.commonlib.uikit.rtc

class UserJoinedRunnable(private val handler: RtcEngineHandler, private val uid: Int, private val elapsed: Int) : Runnable {

    override fun run() {
        handler.utils.mIRtcEventHandler?.onUserJoined(uid, elapsed)
    }
}
