/*
 * Builds and sends a peer-to-peer video-call message to userId. The message carries an attachment
 * with the call type, a start status and a channel name.
 */
@file:JvmName("CallPhoneDialogKt")

package com.cydario.main.ui.view

import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.userId as currentUserId

fun startCall(type:Int,userId:String){
    val message =
        MsgManager.getInstance().createMessage(userId, SessionTypeEnum.P2P, MsgTypeEnum.videoCall)
    val videoCallAttachment = VideoCallAttachment()
    // type is stored unchanged; CallPhoneDialog passes 1 for video and 2 for voice.
    videoCallAttachment.chatType = type
    videoCallAttachment.status = CallStatusEnum.start.type
    // The channel name is the current user's id followed by the millisecond time, so user 42 at
    // time 1000 gives "421000".
    videoCallAttachment.channelName = "${currentUserId}${System.currentTimeMillis()}"
    message.attachment = videoCallAttachment
    message.sendMessage()
}
