/*
 * Reuses ChatMessage objects through a bounded queue so callers need not allocate a new instance
 * each time. A single shared pool comes from getInstance, which creates it lazily with
 * double-checked locking. The two obtain methods take a waiting instance, or a new one, and fill
 * it from another ChatMessage or from a JSON object; obtainAck copies a smaller set of fields.
 * Finished messages go back through recycle, which clears them before queueing.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingQueue

/**
 * 消息池
 * 使用单例模式
 * 对消息的来源：ChatMessage 还是 JSONObject 因此池子的管理难免显得有些凌乱
 * **/
class MessagePool private constructor() {
    /**
     * 消息-接收、发送的消息
     * **/
    private  val  messagePool by lazy {
        //容量上限为 MAX_POOL_SIZE
        LinkedBlockingQueue<ChatMessage>(MAX_POOL_SIZE)
    }

    companion object {
        /**
         * Capacity of the queue; once 50 messages are waiting, offer in recycle returns false and
         * the extra message is not kept.
         */
        private const val MAX_POOL_SIZE = 50

        /**
         * Volatile so a thread that reads instance outside the lock sees a fully constructed pool.
         */
        @Volatile
        private var instance: MessagePool? = null

        //对象在实例化时synchronized存在额外的开销所以对实例已经初始化，就不适合在同步了
        fun getInstance() =
            instance ?: synchronized(this) {
                // Checked again inside the lock so two threads that both saw null create only one
                // pool.
                instance ?: MessagePool().also {
                    instance = it
                }
            }
    }

    //region ChatMessage 消息池管理
    fun clear() {
        messagePool.clear()
    }

    fun obtain(old: ChatMessage) :ChatMessage{
        // poll never blocks: an empty pool yields a fresh ChatMessage, and either way the fields
        // below overwrite what the instance held before.
        val chatMessage = messagePool.poll() ?: ChatMessage()
        chatMessage.id=old.id
        chatMessage.ownerId = old.ownerId
        chatMessage.contactId=old.contactId
        chatMessage.messageType = old.messageType
        chatMessage.chatId = old.chatId
        chatMessage.userId = old.userId
        chatMessage.contentType = old.contentType
        chatMessage.createTime = old.createTime
        chatMessage.readTime = old.readTime
        chatMessage.cipher = old.cipher
        chatMessage.direct = old.direct
        chatMessage.message = old.message
        chatMessage.messageState = old.messageState
        chatMessage.extend=old.extend
        chatMessage.buildingId =old.buildingId
        chatMessage.fromUserId =old.fromUserId

        // 对于不同类型的消息，需要将附件的绝对路径置空避免在重用的时候出现问题。
        when (chatMessage.contentType) {
            MsgTypeEnum.image.type,
            MsgTypeEnum.audio.type,
            MsgTypeEnum.video.type,
            MsgTypeEnum.file.type -> {
                val attachment = chatMessage.attachment
                if (attachment is BaseFileAttachment) {
                    attachment.path = null
                    attachment.coverUrl = null
                    // Assigned back so the cleared attachment is stored on the message again.
                    chatMessage.attachment = attachment
                }
            }

            MsgTypeEnum.moreImage.type -> {
                val moreAttachment = chatMessage.attachment
                if (moreAttachment is ImageMoreAttachment) {
                    moreAttachment.images?.forEach {
                        it.path = null
                    }
                    chatMessage.attachment = moreAttachment
                }
            }

            else -> {
                // 其他类型不需要修改附件
            }
        }
        return chatMessage
    }

    /**
     * Copies only the fields below, so ownerId, contactId, direct, message, extend, buildingId and
     * fromUserId keep whatever the pooled or new instance already held.
     */
    fun obtainAck(old: ChatMessage) :ChatMessage{
        val chatMessage = messagePool.poll() ?: ChatMessage()
        chatMessage.id=old.id
        chatMessage.messageType = old.messageType
        chatMessage.chatId = old.chatId
        chatMessage.userId = old.userId
        chatMessage.contentType = old.contentType
        chatMessage.createTime = old.createTime
        chatMessage.readTime = old.readTime
        chatMessage.cipher = old.cipher
        chatMessage.messageState = old.messageState
        return chatMessage
    }


    fun recycle(message: ChatMessage?) {
        // A null message is ignored; any other message is cleared before it is queued, so the next
        // obtain starts from a cleared object.
        if (message == null) return
        message.clear()
        messagePool.offer(message)
    }
    //endregion


    //为了查看池的内存使用情况
    fun remainingCapacity()= messagePool.remainingCapacity()

    /**
     * Counts only the instances waiting in the queue, not the messages currently handed out.
     */
    fun size()=messagePool.size

    //region 转化 JSON 为 ChatMessage，复用池里的对象
    fun obtain(json: JSONObject) : ChatMessage{
        val chatMessage = messagePool.poll() ?: ChatMessage()
        // Each key is read only when present, with a default otherwise; for example,
        // {"id":"a","contentType":1} gives createTime 0, direct 0, messageState 0 and fromUserId
        // null. getInt and getLong throw JSONException on values they cannot convert.
        if (json.has("id")) {
            chatMessage.id = json.getString("id")
        } else {
            chatMessage.id = ""
        }
        if (json.has("message")) {
            chatMessage.message = json.getString("message")
        } else {
            chatMessage.message = ""
        }
        if (json.has("contentType")) {
            chatMessage.contentType = json.getInt("contentType")
        } else {
            chatMessage.contentType = MsgTypeEnum.undef.type
        }
        if (json.has("createTime")) {
            chatMessage.createTime = json.getLong("createTime")
        } else {
            chatMessage.createTime = 0
        }
        if (json.has("ownerId")) {
            chatMessage.ownerId = json.getString("ownerId")
        } else {
            // A missing ownerId falls back to the logged-in id from ConfigOptions.
            chatMessage.ownerId = ConfigOptions.getLoginId()
        }
        // contactId has no else branch, so when the key is absent the instance keeps its previous
        // contactId.
        if (json.has("contactId")) {
            chatMessage.contactId = json.getString("contactId")
        }
        if (json.has("messageType")) {
            chatMessage.messageType = json.getString("messageType")
        } else {
            chatMessage.messageType = ""
        }
        if (json.has("chatId")) {
            chatMessage.chatId = json.getString("chatId")
        } else {
            chatMessage.chatId = ""
        }
        if (json.has("direct")) {
            chatMessage.direct = json.getInt("direct")
        } else {
            chatMessage.direct = 0
        }
        if (json.has("userId")) {
            chatMessage.userId = json.getString("userId")
        } else {
            chatMessage.userId = ""
        }
        if (json.has("extend")) {
            chatMessage.extend = json.getString("extend")
        } else {
            chatMessage.extend = ""
        }
        if (json.has("messageState")) {
            chatMessage.messageState = json.getInt("messageState")
        } else {
            chatMessage.messageState = 0
        }
        if (json.has("cipher")) {
            chatMessage.cipher = json.getString("cipher")
        } else {
            chatMessage.cipher = ""
        }

        if (json.has("fromUserId")) {
            chatMessage.fromUserId = json.getString("fromUserId")
        } else {
            chatMessage.fromUserId =null
        }
        return chatMessage
    }
    //endregion
}
