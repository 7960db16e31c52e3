/*
 * Deletes one message through the popup, drops its row and refreshes the delete state.
 */
package com.cydario.main.ui.view

import android.widget.TextView
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.ext.gone

internal class RemoveMessageAction(private val popup: ImportantPopup, private val item: ChatMessage) :  ()-> Unit {
    override fun invoke() {
        popup.deleteMsg(item.fromUserId)
        //如果只剩余1条则清空
        if (popup.adapter.itemCount == 1) {
            popup.tvClear.gone()
            popup.tvTime.gone()
        }
        popup.adapter.remove(item)
        popup.updateDelete()
    }
}
