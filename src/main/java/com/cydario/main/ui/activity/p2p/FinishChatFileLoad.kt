/*
 * Hides the loading indicator, then passes the loaded chat messages on to sortList.
 */
package com.cydario.main.ui.activity.p2p

import com.velretia.socket.xmpp.db.model.ChatMessage
import java.util.ArrayList

internal suspend fun SelectFileActivity.finishChatFileLoad(list: ArrayList<ChatMessage>) {
    dismissLoading()
    sortList(list)
}
