/*
 * Hands one chat message to a listener's newIncomingMessage, run asynchronously inside the scope
 * passed at invocation.
 */
package socket.xmpp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import socket.db.model.ChatMessage

/**
 * 在给定作用域中异步处理收到的消息
 */
class XChatMessageListenerOnReceiveMessageClosure2(
    private val listener: XChatMessageListener,
    private val chatMessage: ChatMessage
) : suspend (CoroutineScope) -> Deferred<Unit> {
    /**
     * Returns without waiting; callers await the Deferred to see completion, and awaiting rethrows
     * any failure from newIncomingMessage.
     */
    override suspend fun invoke(scope: CoroutineScope): Deferred<Unit> =
        scope.async { listener.newIncomingMessage(chatMessage) }
}
