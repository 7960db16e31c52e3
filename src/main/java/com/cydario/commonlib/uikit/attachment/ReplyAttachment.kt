/*
 * Reply attachment that pairs the reply text with the message being answered; toJson embeds the
 * whole target ChatMessage.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment
import socket.db.model.ChatMessage

/**
 * 回复自定义实体类
 */
class ReplyAttachment : MsgAttachment {

    /**
     * 回复内容
     */
    var replyContent: String = ""

    /**
     * 目标消息
     */
    var targetMessage: ChatMessage? = null

    /**
     * If targetMessage is null, Gson leaves it out and only replyContent remains.
     */
    override fun toJson(): String = Gson().toJson(this)
}
