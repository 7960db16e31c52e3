/*
 * Handles the clear-chat confirmation dialog. Confirm deletes the contact's recent-conversation
 * row and its message table for the current user, then refreshes the list; cancel does nothing.
 */
package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.widget.dialog.ICustomDialog
import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao

class ClearChatDialogListener(
    private val outer: ConversationFragmentShowLongClickMenuClosure
) : ICustomDialog {
    override fun confirm() = run {
        RecentContactDao.getInstance().deleteRecentContact(outer.item.contactId)
        ChatMessageDao.getInstance().deleteMessageTable(getUserId(), outer.item.contactId)
        // The refresh runs last, so the list is rebuilt after both deletions.
        outer.fragment.updateMessageList()
    }

    override fun cancel() {

    }
}
