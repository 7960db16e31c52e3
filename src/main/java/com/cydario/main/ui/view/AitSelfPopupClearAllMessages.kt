/*
 * Suspending helper that asks the message manager to clear the stored at-messages.
 */
package com.cydario.main.ui.view

import com.velretia.socket.xmpp.MsgManager

/**
 * 清空所有消息
 */
internal suspend fun clearAllMessages(){
    MsgManager.getInstance().clearAllAitMessage()
}
