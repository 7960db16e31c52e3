/*
 * A process-wide singleton that holds the new-friend and chat-message listener lists and fans chat
 * events out to them. The state, content and withdraw updates first write the change through
 * ChatMessageDao. They notify listeners only when the DAO returns the updated message, and post
 * the callbacks to the main thread. New-message delivery instead runs on the caller's thread and
 * then posts a LiveEventBus event. The companion downloads file attachments into FileCache
 * folders, saves the local path back into the stored message and notifies listeners through the
 * same singleton.
 */
package socket.xmpp

import android.os.Handler
import android.os.Looper

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.uikit.attachment.AudioAttachment
import com.cydario.commonlib.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.cydario.commonlib.uikit.attachment.VideoAttachment
import com.cydario.commonlib.uikit.event.ChatConversationListener
import com.cydario.commonlib.uikit.event.ChatMessageListener
import com.cydario.commonlib.uikit.event.NewFriendListener

import com.orhanobut.logger.Logger
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.common.FileCache

import java.io.File

import kotlin.LazyThreadSafetyMode

import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import socket.db.model.ChatMessage

class ListenerManager private constructor() {

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread calls
     * the notify methods.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Removing first and re-adding keeps each listener at most once and moves it to the end of the
     * list.
     */
    fun addNewFriendListener(listener: NewFriendListener) {
        if (mNewFriendListeners.contains(listener)) {
            removeNewFriendListener(listener)
        }
        mNewFriendListeners.add(listener)
    }

    /**
     * Keeps at most one ChatConversationListener: adding one drops every earlier one. Removal goes
     * through the iterator so the list isn't changed under a running loop.
     */
    fun addChatMessageListener(messageListener: ChatMessageListener) {
        if (mChatMessageListeners.contains(messageListener)) {
            mChatMessageListeners.remove(messageListener)
        }
        val iterator = mChatMessageListeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            if (listener is ChatConversationListener && messageListener is ChatConversationListener) {
                iterator.remove()
            }
        }

        mChatMessageListeners.add(messageListener)
    }

    fun removeChatMessageListener(messageListener: ChatMessageListener) {
        mChatMessageListeners.remove(messageListener)
    }

    fun removeNewFriendListener(listener: NewFriendListener) {
        mNewFriendListeners.remove(listener)
    }


    fun notifyMessageSendStateChange(
        toUserId: String,
        uuid: String, messageState: Int
    ) {
        // The DAO returns null when nothing was updated. In that case no listener is called.
        val chat: ChatMessage? =
            ChatMessageDao.getInstance()
                .updateMessageState(getUserId(), toUserId, uuid, messageState)
        if (chat != null) {
            mHandler.post {
                for (listener in mChatMessageListeners) {
                    listener.onMessageSendStateChange(chat)
                }
            }
        }
    }


    fun notifyMessageSendContentChange(
        sessionId: String, uuid: String,
        message: String
    ) {
        val chat: ChatMessage? = ChatMessageDao.getInstance()
            .updateMessageContent(getUserId(), sessionId, uuid, message)
        if (chat != null) {
            // Also refreshes the recent-contact preview with `showContent`. Listeners receive the
            // same `onMessageSendStateChange` callback used for state changes.
            RecentContactDao.getInstance().updateChatContent(sessionId, chat.showContent)
            mHandler.post {
                for (listener in mChatMessageListeners) {
                    listener.onMessageSendStateChange(chat)
                }
            }
        }
    }

    fun notifyMessageWithdraw(
        toUserId: String, uuid: String,
        contentType: Int
    ) {
        // A withdrawal is stored by overwriting the `content_type` column with the given
        // `contentType`.
        val chat: ChatMessage? = ChatMessageDao.getInstance()
            .updateMessageColumnValue(
                getUserId(),
                toUserId,
                uuid,
                "content_type",
                contentType
            )
        if (chat != null) {
            mHandler.post {
                for (listener in mChatMessageListeners) {
                    listener.onMessageSendStateChange(chat)
                }
            }
        }
    }

    /**
     * 分发新消息
     * @param messages
     */
    fun notifyNewMesssage(messages: List<ChatMessage>) {
        // The count is taken up front. If a listener removes entries during dispatch, the index
        // check returns early, and the unread event below is then skipped. Listeners added during
        // dispatch aren't called.
        val size = mChatMessageListeners.size
        for (i in 0 until size) {
            if (i >= mChatMessageListeners.size) {
                return
            }
            mChatMessageListeners[i].onNewMessage(messages)
        }
        // Posted only after every listener counted at the start has received the messages.
        LiveEventBus.get<String>("chat_message_unread_dispatch").post("")
    }

    private val mNewFriendListeners =
        mutableListOf<NewFriendListener>()

    /**
     * Internal so the companion's download callback can reach it through `instance`.
     */
    internal val mChatMessageListeners =
        mutableListOf<ChatMessageListener>()

    companion object {
        fun checkIsDownload(messages: List<ChatMessage>) {
            for (chatMessage in messages) {
                isDownloadFile(chatMessage)
            }
        }

        // Only FileAttachment types are downloaded. Audio goes to the audio folder, images and
        // videos to the picture folder, and anything else to the word-file folder, each keyed by
        // `sessionId`.
        fun isDownloadFile(message: ChatMessage) {
            val attachment = message.attachment
            if (attachment is FileAttachment) {
                val file: File = if (attachment is AudioAttachment) {
                    FileCache.getAudioFile(message.sessionId)
                } else if (attachment is ImageAttachment || attachment is VideoAttachment) {
                    FileCache.getPictureFile(message.sessionId)
                } else {
                    FileCache.getWordFile(message.sessionId)
                }
                DownloadManager.getInstance()
                    .download(attachment.url, file.path, true, false, object : DownloadCallback {
                        // The callback saves the path on the attachment and, for videos, derives
                        // `coverUrl` from it. It then writes the attachment JSON back to the
                        // stored message. Listeners are called directly on the callback's thread,
                        // not through `mHandler`.
                        override fun onDownloadSuccess(msg: com.velretia.socket.xmpp.db.model.ChatMessage?, path: String) {
                            attachment.path = path
                            Logger.d("文件下载成功path=$path")
                            if (attachment is VideoAttachment) {
                                attachment.coverUrl = message.getCoverPath(path)
                            }
                            message.attachment = attachment
                            ChatMessageDao.getInstance()
                                .updateMessageContent(
                                    getUserId(),
                                    message.sessionId,
                                    message.uuid,
                                    attachment.toJson()
                                )
                            instance.mChatMessageListeners.forEach {
                                it.onMessageSendStateChange(message)
                            }
                        }

                        override fun onDownloading(progress: Int) {

                        }

                        override fun onDownloadFailed() {

                        }

                    })
            }
        }

        // Synchronized lazy init ensures one instance even when first accessed from several
        // threads.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListenerManager()
        }
    }
}
