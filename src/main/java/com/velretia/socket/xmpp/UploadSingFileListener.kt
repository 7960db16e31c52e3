/*
 * Handles the outcome of one file upload for a chat message: failure marks the message failed,
 * while success stores the result as the attachment url and moves the message to sending.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.log.logv
import com.velretia.socket.oss.OnPushStateListener
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgStatusEnum

internal class UploadSingFileListener(
    private val attachment: BaseFileAttachment,
    private val chatMessage: ChatMessage,
    private val manager: MsgManager
) : OnPushStateListener {

    override fun onFailure(error: String) {
        manager.updateMessageState(chatMessage, MsgStatusEnum.fail)
    }

    override fun onSuccess(result: String) {
        logv("---------上传成功${result}----------")
        attachment.url = result
        // The attachment is set again so the message carries the new url before its state changes.
        chatMessage.attachment = attachment
        manager.updateMessageState(chatMessage, MsgStatusEnum.sending)
    }
}
