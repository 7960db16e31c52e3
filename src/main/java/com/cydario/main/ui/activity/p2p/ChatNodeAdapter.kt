/*
 * Builds a two-level tree list of chat messages for SelectFileActivity. getItemType returns 0 for
 * SelectFileNode groups and 1 for any other node, and the two providers registered in init render
 * them. Ticking a message adds it to the activity's shared listSelect, and clearing it removes it,
 * before the send button is refreshed.
 */
package com.cydario.main.ui.activity.p2p

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.main.adapter.selectfile.ChatNodeProvider
import com.cydario.main.adapter.selectfile.ChatSecondNodeProvider
import com.cydario.main.model.SelectFileNode

class ChatNodeAdapter(activity: SelectFileActivity) : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(ChatNodeProvider<SelectFileNode<ChatMessage>>())
        addFullSpanNodeProvider(ChatSecondNodeProvider(object : BaseCallBack {
            override fun callBack(item: Any) {
                val t = item as ChatMessage
                // isChecked is compared with true, so a null flag counts as unchecked and goes to
                // removal.
                if (t.isChecked == true) {
                    activity.listSelect.add(t)
                } else {
                    if (activity.listSelect.contains(t)) {
                        activity.listSelect.remove(t)
                    }
                }
                activity.updateSendBtn()
            }

        }, activity.listSelect))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is SelectFileNode<*> -> 0
            else -> 1
        }
    }

}
