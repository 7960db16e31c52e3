/*
 * Process-wide singleton that fans chat message events out to registered listeners, and holds at
 * most one separate blessing-bag listener. Registration and notification may happen on different
 * threads. The copy-on-write list lets each notify loop iterate a snapshot while listeners are
 * added or removed. Each notify method catches and prints exceptions per listener, so one failing
 * listener does not block the rest.
 */
package com.velretia.socket.xmpp.notify

import com.velretia.socket.xmpp.db.model.ChatMessage
import java.util.concurrent.CopyOnWriteArrayList

class MessageListenerManager private constructor() {
    companion object {
        val instance: MessageListenerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageListenerManager()
        }
    }

    private val receiveMessageListeners: CopyOnWriteArrayList<MessageListener> by lazy {
        CopyOnWriteArrayList<MessageListener>()
    }

    /**
     * Setting a new listener replaces the previous one, and passing null clears it.
     */
    private var mReceiveBlessingBagListener: ReceiveBlessingBagListener? = null

    /**
     * 注册消息监听
     */
    fun registerListener(listener: MessageListener) {
        // Duplicates are not checked, so a listener registered twice receives every event twice.
        // remove drops only one occurrence.
        receiveMessageListeners.add(listener)
    }

    /**
     * 移除消息监听
     */
    fun unregisterListener(listener: MessageListener) {
        receiveMessageListeners.remove(listener)
    }

    /**
     * 设置祝福袋监听
     */
    fun setReceiveBlessingBagListener(listener: ReceiveBlessingBagListener?) {
        mReceiveBlessingBagListener = listener
    }

    /**
     * Unlike the other notify methods, this one has no catch, so a listener exception reaches the
     * caller.
     */
    fun notifyBlessingBagMessage(message: ChatMessage) {
        mReceiveBlessingBagListener?.onReceiveBlessingBag(message)
    }

    fun notifyNewMessage(message: ChatMessage) {
        for (listener in receiveMessageListeners) {
            try {
                listener.onNewMessage(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun notifyChatHomeOfflineMessage(chatId: String) {
        for (listener in receiveMessageListeners) {
            try {
                listener.onReceiveChatHomeOfflineMsg(chatId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun notifyMessageStateChange(message: ChatMessage) {
        for (listener in receiveMessageListeners) {
            try {
                listener.onMessageStateChange(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
