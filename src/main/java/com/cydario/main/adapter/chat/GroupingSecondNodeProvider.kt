/*
 * Renders the contact rows under a grouping header with ChatHolder, which fills each row from a
 * RecentContact, and opens a chat when the row's content area is tapped.
 */
package com.cydario.main.adapter.chat

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.R
import com.cydario.main.adapter.conversation.ChatHolder

class GroupingSecondNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.nim_recent_contact_list_item

    /**
     * Overridden so convert receives a ChatHolder; the safe cast in convert leaves any other
     * holder unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ChatHolder(parent.getItemView(layoutId))
    }

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val recent = item as RecentContact
        (holder as? ChatHolder)?.let { chatHolder ->
            chatHolder.refresh(recent)

            holder.getView<View>(R.id.content).setOnClickListener {
                (holder.itemView.context as? AppCompatActivity)?.runInLifeCycleIO {
                    // Team sessions open a group chat and all others a one-to-one chat, keyed by
                    // contactId and titled with fromNickname; it is launched through
                    // runInLifeCycleIO, so nothing happens if the context is not an
                    // AppCompatActivity.
                    startChat(
                        recent.sessionType == SessionTypeEnum.Team.value,
                        recent.contactId,
                        name = recent.fromNickname
                    )
                }

            }
        }
    }
}
