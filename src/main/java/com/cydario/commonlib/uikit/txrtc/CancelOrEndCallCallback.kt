/*
 * Stops a call in response to a user action, choosing the step from the direction of the
 * ChatMessage; the data argument is never read.
 */
package com.cydario.commonlib.uikit.txrtc

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.commonlib.constant.BaseCallBack

class CancelOrEndCallCallback(message: ChatMessage,manager: TRTCManager):BaseCallBack {
    private val message:ChatMessage
    private val manager:TRTCManager
    init{
        this.message = message
        this.manager = manager
    }
    override fun callBack(data: Any) {
        // An outgoing message marks the caller, who first sends a cancel status and then leaves
        // the group call; the receiver ends the call.
        if (message.directMethod==MsgDirectionEnum.Out){
            //主叫方点击取消则发送取消消息
            manager.sendMessage(CallStatusEnum.cancel)
            //退出群通话
            manager.exitGroupCall()
        }else{
            //被叫方结束通话
            manager.endCall()
        }
    }
}
