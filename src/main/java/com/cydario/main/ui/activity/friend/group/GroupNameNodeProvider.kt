package com.cydario.main.ui.activity.friend.group

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.main.R
import com.cydario.main.model.GroupFriendModel

/**
 * A friend group's row in the group list (view type 0): its name and member count; a tap opens or
 * closes its members below it, and with [type] above 0 (choosing groups) it also ticks the group.
 */
class GroupNameNodeProvider(private val type: Int) : BaseNodeProvider() {

    override val itemViewType: Int get() = 0
    override val layoutId: Int get() = R.layout.item_group_friend_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as GroupFriendModel
        val mCheckBox = helper.getView<CheckBox>(R.id.mCheckBox)
        mCheckBox.setKtxVisible(type > 0)
        mCheckBox.isChecked = item.isSelect == true
        helper.setText(R.id.tvName, "${item.groupingName}(${item.grouping.size})")
        helper.setText(R.id.tvMember,
            if (item.grouping.isEmpty()) "无"
            else item.grouping.filter { it.memberId.isNotBlank() }.joinToString(",") { it.groupingUserName.orEmpty() })
    }

    override fun onClick(helper: BaseViewHolder, view: android.view.View, data: BaseNode, position: Int) {
        if (type > 0) {
            (data as GroupFriendModel).isSelect = data.isSelect != true
        }
        (getAdapter() as? BaseNodeAdapter)?.expandOrCollapse(position)
        getAdapter()?.notifyItemChanged(position)
    }
}
