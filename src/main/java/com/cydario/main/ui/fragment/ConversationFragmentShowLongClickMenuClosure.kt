/*
 * Reacts to a long-press menu choice on one conversation row. Index 0 toggles pinning: it sends
 * the inverted pin state through the view model, writes it to the local recent-contact table and
 * refreshes the list. Any other index opens a delete confirmation instead.
 */
package com.cydario.main.ui.fragment

import android.view.View
import app.chat.message.panel.popup.ContextMenuPopup
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.ui.viewmodel.MainViewModel
import socket.db.dao.RecentContactDao
import socket.db.model.RecentContact

/**
 * 长按点击事件
 */
class ConversationFragmentShowLongClickMenuClosure(
    val fragment: ConversationFragment,
    val item: RecentContact
) : ContextMenuPopup.OnItemClickListener {
    override fun onClick(view: View?, index: Int) {
        if (index == 0) {
            val requestMap = HashMap<String, String>()
            if (item.sessionType == SessionTypeEnum.P2P.value) {
                // The requested value is the inverse of the current flag, as a number string; P2P
                // chats send topChat, targetId and userId, while other session types send
                // messageTop and groupId.
                requestMap["topChat"] = (!item.isTop).toInt().toString()
                requestMap["targetId"] = item.contactId.toString()
                requestMap["userId"] = getUserId().toString()

                (fragment.mViewModel as MainViewModel).updateChatSet(
                    false,
                    requestMap
                )
            } else {
                requestMap["messageTop"] = (!item.isTop).toInt().toString()
                requestMap["groupId"] = item.contactId.toString()
                (fragment.mViewModel as MainViewModel).updateChatSet(
                    false,
                    requestMap
                )
            }
            RecentContactDao.getInstance().updateIsTop(item.contactId, !item.isTop)
            fragment.updateMessageList()
        } else {
            // The listener receives this object so its confirm can reach the same item and
            // fragment.
            fragment.requireActivity().showMessageDialog(
                "删除后,将清空该聊天的消息记录",
                "删除", true,
                ClearChatDialogListener(this)
            )

        }
    }

}
