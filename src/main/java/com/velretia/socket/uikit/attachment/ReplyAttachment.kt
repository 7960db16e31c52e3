/*
 * Reply attachment: the reply text plus the message replied to, by id and optionally as a whole
 * ChatMessage.
 */
package com.velretia.socket.uikit.attachment

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

class ReplyAttachment: MsgAttachment {
    var replyContent : String=""
 var targetMessageId :String ?=null
 var targetMessage :ChatMessage ?= null

    override fun toJson(): String {
        return toJsonString()
    }
}
