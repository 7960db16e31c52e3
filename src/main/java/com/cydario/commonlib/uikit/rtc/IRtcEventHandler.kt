package com.cydario.commonlib.uikit.rtc

/**
 * The call screen's side of the Agora engine events (RtcEngineUtils.mIRtcEventHandler); the
 * engine handler hands them over on the main thread.
 */
interface IRtcEventHandler {
    fun onUserJoined(uid: Int, elapsed: Int)

    fun onUserOffline(uid: Int, reason: Int)

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)
}
