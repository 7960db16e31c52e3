/*
 * Merged-forward payload: a title plus the list of forwarded ChatMessage objects, serialized
 * together by toJsonString into one message body.
 */
package com.velretia.socket.uikit.attachment

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

class ForwardMergeAttachment : MsgAttachment {
    var title: String = ""
    var messages: List<ChatMessage>? = null
    override fun toJson(): String {
        return this.toJsonString()
    }
}
