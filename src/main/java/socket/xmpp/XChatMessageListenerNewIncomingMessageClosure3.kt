/*
 * A suspending block, taking a coroutine scope it ignores, that raises the friend-request count by
 * one.
 */
package socket.xmpp

import com.velretia.socket.xmpp.FriendApply
import kotlinx.coroutines.CoroutineScope

/**
 * 好友申请数加一
 */
class XChatMessageListenerNewIncomingMessageClosure3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FriendApply.addFriendApplyCount(1)
    }
}
