package notice

import RequestDispatcher.isAitSelf
import com.velretia.socket.xmpp.db.model.ChatMessage

/**
 * For groups that notify only important messages: 0 for an ordinary message, 1 for one that
 * @-mentions the current user.
 */
object NoticeTypeUtils {
    @JvmStatic
    fun getNoticeType(message: ChatMessage): Int = isAitSelf(message)
}
