/*
 * Builds ChatMessage objects from JSON text and copies existing ones. fromJsonMessage rejects null
 * or empty input. Otherwise it parses the text and hands the JSONObject to jsonToMessage, which
 * fills one field per key and uses a fixed default when a key is absent. Any JSONException ends in
 * a null result. clone copies fields one by one into a new ChatMessage, including several that
 * JSON parsing never sets.
 */
package com.velretia.socket.memory

import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /**
     * 初始化Message
     *
     * @param json
     * @param msg
     */
    @Throws(JSONException::class)
    private fun jsonToMessage(json: JSONObject, msg: ChatMessage) {
        // Each key follows the same pattern: when the key is present its value is read, and when
        // it is absent a default ("" for text, 0 for numbers) is set, so parsed messages do not
        // depend on ChatMessage's initial values.
        if (json.has("id")) {
            msg.id = json.getString("id")
        } else {
            msg.id = ""
        }
        if (json.has("contentType")) {
            // getInt and getLong throw JSONException when a value cannot be read as a number; that
            // exception ends the whole parse, and fromJsonMessage returns null.
            msg.contentType = json.getInt("contentType")
        } else {
            // A missing contentType becomes MsgTypeEnum.undef rather than 0.
            msg.contentType = MsgTypeEnum.undef.type
        }
        if (json.has("message")) {
            msg.message = json.getString("message")
        } else {
            msg.message = ""
        }
        if (json.has("createTime")) {
            msg.createTime = json.getLong("createTime")
        } else {
            msg.createTime = 0
        }
        if (json.has("ownerId")) {
            msg.ownerId = json.getString("ownerId")
        } else {
            // A message with no ownerId is treated as belonging to the currently logged-in
            // account.
            msg.ownerId = ConfigOptions.loginId
        }
        // Unlike the other keys, contactId has no else branch, so a missing key leaves whatever
        // value ChatMessage() started with.
        if (json.has("contactId")) {
            msg.contactId = json.getString("contactId")
        }

        if (json.has("messageType")) {
            msg.messageType = json.getString("messageType")
        } else {
            msg.messageType = ""
        }
        if (json.has("chatId")) {
            msg.chatId = json.getString("chatId")
        } else {
            msg.chatId = ""
        }
        if (json.has("direct")) {
            msg.direct = json.getInt("direct")
        } else {
            msg.direct = 0
        }
        if (json.has("userId")) {
            msg.userId = json.getString("userId")
        } else {
            msg.userId = ""
        }
        if (json.has("extend")) {
            msg.extend = json.getString("extend")
        } else {
            msg.extend = ""
        }
        if (json.has("messageState")) {
            msg.messageState = json.getInt("messageState")
        } else {
            msg.messageState = 0
        }
        if (json.has("cipher")) {
            msg.cipher = json.getString("cipher")
        } else {
            msg.cipher = ""
        }

        if (json.has("fromUserId")) {
            msg.fromUserId = json.getString("fromUserId")
        } else {
            // fromUserId defaults to null rather than "", so callers can tell an absent sender
            // from an empty one.
            msg.fromUserId = null
        }
    }


    /**
     * 克隆消息体
     */
    fun clone(oldMsg: ChatMessage): ChatMessage {
        val newMsg: ChatMessage = ChatMessage()
        newMsg.id = oldMsg.id
        newMsg.message = oldMsg.message
        newMsg.createTime = oldMsg.createTime
        newMsg.contentType = oldMsg.contentType
        newMsg.chatId = oldMsg.chatId
        newMsg.userId = oldMsg.userId
        newMsg.contactId = oldMsg.contactId
        newMsg.ownerId = oldMsg.ownerId
        newMsg.messageType = oldMsg.messageType
        newMsg.fromUserId = oldMsg.fromUserId
        newMsg.extend = (oldMsg.extend)
        newMsg.messageState = oldMsg.messageState
        newMsg.cipher = (oldMsg.cipher)
        newMsg.direct = oldMsg.direct
        // These fields are never set by jsonToMessage, so cloning is the only way in this object
        // that they carry over to a new message.
        newMsg.check = oldMsg.check
        newMsg.isPlayerAnim = oldMsg.isPlayerAnim
        newMsg.tranText = oldMsg.tranText
        newMsg.index = oldMsg.index
        newMsg.readTime = oldMsg.readTime
        newMsg.buildingId = oldMsg.buildingId
        newMsg.buildingCMessages = oldMsg.buildingCMessages
        return newMsg
    }

    fun fromJsonMessage(content: String?): ChatMessage? {
        // Null and empty input return null without any parsing.
        if (content.isEmptyBase()) {
            return null
        }
        val msg = ChatMessage()
        var json: JSONObject?
        try {
            json = JSONObject(content)
            jsonToMessage(json, msg)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
        return msg
    }
}
