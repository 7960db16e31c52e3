/*
 * Stops a call according to the ChatMessage direction and ignores the data argument: the caller
 * hangs up, and the receiver ends the call.
 */
package com.cydario.commonlib.uikit.txrtc

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.commonlib.constant.BaseCallBack

class HangUpOrEndCallCallback(message: ChatMessage,manager: TRTCManager):BaseCallBack{
    private val message:ChatMessage
    private val manager:TRTCManager
    init{
        this.message = message
        this.manager = manager
    }
    override fun callBack(data: Any) {
        //主叫方挂断
        if (message.directMethod==MsgDirectionEnum.Out){
            // TRTCRoomListener also calls hangUp when the remote side leaves a one-to-one call.
            manager.hangUp()
        }else{
            //被叫方结束通话
            manager.endCall()
        }
    }
}
