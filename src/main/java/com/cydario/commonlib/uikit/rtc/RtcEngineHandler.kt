package com.cydario.commonlib.uikit.rtc

import android.os.Handler
import android.os.Looper
import com.cydario.commonlib.helper.logger.LogUtilBase
import io.agora.rtc.IRtcEngineEventHandler

/**
 * The Agora engine's event handler: engine callbacks come on the SDK's thread, so each is posted
 * to the main thread for [utils] and the call screen.
 */
class RtcEngineHandler(val utils: RtcEngineUtils) : IRtcEngineEventHandler() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onUserJoined(uid: Int, elapsed: Int) {
        mainHandler.post(UserJoinedRunnable(this, uid, elapsed))
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        mainHandler.post(UserOfflineRunnable(this, uid))
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        mainHandler.post(RemoteVideoStateChangedRunnable(this, uid, state, reason, elapsed))
    }

    override fun onError(err: Int) {
        LogUtilBase.w("rtc engine error $err")
    }
}
