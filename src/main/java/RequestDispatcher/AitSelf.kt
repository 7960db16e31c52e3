package RequestDispatcher

import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.commonlib.R

/**
 * 1 when an incoming group message @-mentions the current user, by id or with @all; else 0.
 */
fun isAitSelf(message: ChatMessage): Int {
    if (!message.isTeam || message.directMethod != MsgDirectionEnum.In) return 0
    val aitList = message.getAitList() ?: return 0
    val aitAll = BaseApp.appContext.getString(R.string.ait_all)
    return if (aitList.contains(ConfigOptions.getLoginId()) || aitList.contains(aitAll)) 1 else 0
}
