/*
 * Dialog callback that, on confirm, deletes every recent contact and that contact's chat message
 * table for the current user, then shows a toast; cancel does nothing.
 */
package com.cydario.me.ui.viewmodule

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog

import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import socket.db.model.ChatMessage
import socket.db.model.RecentContact

class GeneralSetViewModelClickClearMsgClosure(val v: View) : ICustomDialog {


    override fun confirm() {
        val recentContactAll = RecentContactDao.getInstance().recentContactAll
        // A null list skips all deletion, but the success toast still shows.
        if (recentContactAll != null) {
            for (contact: RecentContact in recentContactAll) {
                RecentContactDao.getInstance().deleteRecentContact(contact.contactId)
                ChatMessageDao.getInstance().deleteMessageTable(userId, contact.contactId)
                // One empty ChatMessage is posted per deleted contact, so listeners may refresh
                // several times.
                LiveEventBus.get<ChatMessage>("UPDATE_RECENTCONTAACT_LIST").post(ChatMessage())
            }
        }
        v.context.toast("清理成功")

    }

    override fun cancel() {

    }
}
