package com.cydario.commonlib.uikit.txrtc

import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.commonlib.constant.BaseCallBack
import com.velretia.socket.xmpp.db.model.ChatMessage

/**
 * The ring of a 1:1 call ran out (AudioPlayerManager calls back once, 60 s after the ring
 * started, unless the ring was stopped first). A call nobody answered ends: the caller sends
 * "cancelled", the callee "refused", as [TRTCManager.hangUp] does; then the screen is told.
 */
internal class InitRtcRingCallback(
    private val message: ChatMessage,
    private val manager: TRTCManager
) : BaseCallBack {
    override fun callBack(data: Any) {
        if (manager.isStartCall() || manager.message?.uuid != message.uuid) return
        if (message.directMethod == MsgDirectionEnum.Out) {
            manager.sendMessage(CallStatusEnum.cancel)
        } else {
            manager.sendMessage(CallStatusEnum.refused)
        }
        manager.mEventHandler?.onExitRoom(null)
        manager.endCall()
    }
}

/**
 * The ring of a group voice invitation ran out without the user joining: the invitation is
 * dropped locally (the room goes on for the others), and the screen is told.
 */
internal class GroupRingCallback(
    private val message: ChatMessage,
    private val manager: TRTCManager
) : BaseCallBack {
    override fun callBack(data: Any) {
        if (manager.isStartCall() || manager.message?.uuid != message.uuid) return
        manager.mEventHandler?.onExitRoom(null)
        manager.endCall()
    }
}
