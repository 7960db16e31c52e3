/*
 * Passes the chat id and time straight to MsgManager.deleteToTime, adding no checks.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.MsgManager

internal suspend fun MessageViewModel.deleteWithdrawDouble(chatId: String, time: Long) {
    MsgManager.getInstance().deleteToTime(chatId, time)
}
