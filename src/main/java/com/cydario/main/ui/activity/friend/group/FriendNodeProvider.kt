/*
 * Binds one friend row in a tree-style list: it treats the node as a GroupingVo and fills the ID,
 * online status, styled nickname and avatar, and sets a tap that opens that member's profile.
 */
package com.cydario.main.ui.activity.friend.group

import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.GroupingVo

class FriendNodeProvider : BaseNodeProvider() {

    /**
     * The multi-type adapter picks this provider for nodes whose item type is 1.
     */
    override val itemViewType: Int get() = 1
    override val layoutId: Int get() = R.layout.item_team_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The smart cast lets item be used as GroupingVo below; a node of another class would
        // throw here.
        item as GroupingVo
        val nameTView = helper.getView<NameStyleTextView>(R.id.tvName)
        val tvId = helper.getView<TextView>(R.id.tvId)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        tvId.visible()
        tvId.text = "ID:${item.account}"
        tvTime.visible()
        // Only an exact true shows online, so a null status shows offline.
        val onlineTxt = if (item.online == true) R.string.online else R.string.offline
        tvTime.text = "\u00b7${context.getString(onlineTxt)}"
        //设置昵称
        val user: Friend = User().also {
            // A null grouping name becomes an empty nickname.
            it.nickName = item.groupingUserName ?: ""
        }
        nameTView.setLiangStyle(SpanVo.obtain(user))
        // The avatar size is 40dp converted to pixels.
        helper.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(
            item.memberId,
            com.cydario.commonlib.helper.dip2px(40),
            item.pendantUrl,
            item.portrait
        )
        // The listener is replaced on each bind, so a recycled row opens the member now shown.
        helper.itemView.setOnClickListener {
            startUserInfo(item.memberId)
        }
    }
}
