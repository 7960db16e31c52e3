package im.helper

import com.cydario.commonlib.helper.gson.appGson
import com.velretia.socket.utils.WithdrawNoticeHelper
import socket.db.model.ChatMessage

/**
 * Notice text of the older IM's messages: the message goes over in its wire form (the same JSON fields) to the
 * current IM's ChatMessage, whose WithdrawNoticeHelper writes the text.
 */
object NotificationHelper {
    @JvmStatic
    fun getTeamNotificationText(message: ChatMessage): String {
        val current = appGson.fromJson(message.toString(), com.velretia.socket.xmpp.db.model.ChatMessage::class.java)
            ?: return ""
        return WithdrawNoticeHelper.buildNotificationText(current, null) ?: ""
    }
}
