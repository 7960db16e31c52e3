/*
 * Fetches a contact's offline messages up to just before the given AitSelfMessage. Then, on the
 * main dispatcher, it calls startChat with that message's id and dismisses the loading dialog.
 */
package com.cydario.main.ui.view

import androidx.annotation.WorkerThread
import com.velretia.socket.model.ReplyEvent
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.http.getChatOfflineMsg
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@WorkerThread
internal suspend fun loadOfflineDataAndChat(msg: AitSelfMessage,
                                           replyMsg: ReplyEvent,
                                           dialog: LoadingPopupView) {
    //加载离线消息
    val cId = msg.contactId

    // Uses the current time when no offline-message time is stored for the contact.
    val lastMsgTime = RecentManager.getInstance()
            .getOfflineMsgTime(cId) ?: currentTimeMillis()

    // The upper bound is 1000 below the message time, so 50000 gives 49000, and startChat receives
    // the same value.
    getChatOfflineMsg(cId, true, lastMsgTime, msg.time - 1000)

    withContext(Dispatchers.Main) {
        runCatching {
            startChat(true, cId, false, msg.id, msg.time - 1000, replyMsg)
            dialog.dismiss()
        }.onFailure {
            if (it !is CancellationException) LogUtilBase.w(it)
        }
    }
}
