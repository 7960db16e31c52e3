/*
 * Deletes a message by its uuid and reloads the list, then updates the count only when the delete
 * returned a positive number.
 */
package com.talbefen.messaging.ui

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage

internal suspend fun MineMessagingActivity.deleteMessageAndRefresh(msg:ChatMessage) {
    val count=MsgManager.instance.deleteChatMessage(msg.uuid)
    changeData()
    if (count>0){
        updateCount(count)
    }
}
