/*
 * Looks up a pinned message by id and shows it in the marquee view, using fixed labels for a
 * missing or withdrawn message.
 */
package com.cydario.main.ui.activity.chat

import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.MsgTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopImpLoader(private val id: String, private val handle: ChatHandle) {


    suspend fun load() {
        // The lookup runs on the caller's dispatcher; only the view update moves to Main.
        val chatMessage = MsgManager.instance.getChatMessage(this.id)

        // The pinned message may have been deleted or withdrawn since it was pinned
        withContext(Dispatchers.Main) {
            // If the binding or view is null, the update is skipped.
            handle.vbImp?.marqueeTextView?.let {
                // The null check comes first, so msgType is read only when a message was found.
                it.text = if (chatMessage == null) {
                    "消息已删除"
                } else if (chatMessage.msgType == MsgTypeEnum.withdraw) {
                    "消息已撤回"
                } else {
                    chatMessage.showContent
                }
            }
        }

    }
}
