/*
 * Wraps one chat message as a suspending block; running it posts that message to subscribers of
 * the withdrawal event key.
 */
package socket.xmpp

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import socket.db.model.ChatMessage

/**
 * 新增消息撤回
 */
class XChatMessageListenerNewIncomingMessageClosure2(
    private val chatMessage: ChatMessage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveEventBus.get<ChatMessage>("CHAT_WITHDRAW_DOUBLE_EVENT").post(chatMessage)
    }
}
