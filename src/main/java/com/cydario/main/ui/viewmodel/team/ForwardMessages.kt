/*
 * Forwards a batch of chat messages, then switches to the main thread to close the forward
 * screens.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Context
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupListViewModel.forwardMessages(messages: Any, mContext: Context) {
    // This is an unchecked cast, so any payload that is not an ArrayList throws
    // ClassCastException.
    val cmsgs: MutableList<ChatMessage?> = messages as ArrayList<ChatMessage?>
    // Collection forwards always use FORWARD_COLL and ignore massType.
    val finalsendtype = if (this.isCollection) SendType.FORWARD_COLL else this.massType
    MsgManager.getInstance().batchForwardMessage(cmsgs, finalsendtype, true)

    // Only msgType 1 posts an empty event on this bus key.
    if (this.msgType == 1) {
        LiveEventBus.get<Any>("LIANG_EXCHENG_SUCC").post("")
    }
    withContext(Dispatchers.Main) { finishForwardActivity(mContext) }
}
