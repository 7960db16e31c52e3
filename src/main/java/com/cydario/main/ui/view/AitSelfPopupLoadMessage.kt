/*
 * Looks up the full chat message behind an at-message by its id. When one is found, it shows that
 * message on the main thread. A null lookup returns quietly and shows nothing.
 */
package com.cydario.main.ui.view

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据消息id加载消息数据并显示消息内容
 */
internal suspend fun AitSelfPopup.loadMessage(item: AitSelfMessage){
    val message = MsgManager.getInstance().getChatMessage(item.id)
    if (message != null) {
        withContext(Dispatchers.Main){
            this@loadMessage.showAitMessage(item,message)
        }
    }
}
