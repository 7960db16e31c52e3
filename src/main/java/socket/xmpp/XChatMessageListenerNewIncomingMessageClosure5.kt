/*
 * Wraps one user status as a suspending block; running it posts that status to subscribers of the
 * friend-status event key.
 */
package socket.xmpp

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import socket.db.model.UserStatus

/**
 * 好友状态消息
 */
class XChatMessageListenerNewIncomingMessageClosure5(
    private val status: UserStatus
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveEventBus.get<UserStatus>("CHAT_FRIEND_SATUS_EVENT").post(status)
    }
}
