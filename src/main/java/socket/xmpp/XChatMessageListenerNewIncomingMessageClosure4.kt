/*
 * Wraps one chat message as a suspending block; running it posts the message to subscribers of the
 * friend-input event key.
 */
package socket.xmpp

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import socket.db.model.ChatMessage

/**
 * 新增好友输入消息
 */
class XChatMessageListenerNewIncomingMessageClosure4(
    private val chatMessage: ChatMessage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveEventBus.get<ChatMessage>("CHAT_FRIEND_INPUT_EVENT").post(chatMessage)
    }
}
