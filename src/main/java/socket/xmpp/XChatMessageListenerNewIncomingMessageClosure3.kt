package socket.xmpp

import com.cydario.commonlib.helper.ext.getApplyFriendCount
import com.cydario.commonlib.helper.ext.putApplyFriendCount
import kotlinx.coroutines.CoroutineScope

/**
 * 好友申请数加一
 */
class XChatMessageListenerNewIncomingMessageClosure3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each invocation adds exactly one to the stored count, so running this once per friend
        // request keeps the tally in step.
        putApplyFriendCount(getApplyFriendCount() + 1)
    }
}
