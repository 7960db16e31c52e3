/*
 * Binds each grouping row: a checkbox shown only when the owning activity's type is above zero,
 * the group name with its member count, and a comma-joined list of member names. Tapping the row
 * toggles selection in that mode and otherwise opens AddGroupFriendActivity with the item and the
 * view model's isFitter flag. The ivMore icon always opens that screen.
 */
package com.cydario.main.ui.activity.friend.group

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.main.R
import com.cydario.main.model.GroupFriendModel

class GroupFriendAdapter(
    private val owner: GroupFriendActivity,
    layoutId: Int,
) : BaseQuickAdapter<GroupFriendModel, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: GroupFriendModel) {
        val mCheckBox = holder.getView<CheckBox>(R.id.mCheckBox)
        mCheckBox.setKtxVisible(owner.type > 0)
        mCheckBox.isChecked = item.isSelect == true

        // The count includes every entry of grouping, even ones with a blank memberId that the
        // member list below leaves out.
        holder.setText(R.id.tvName, "${item.groupingName}(${item.grouping.size})")
        if (item.grouping.isEmpty()) {
            holder.setText(R.id.tvMember, "无")
        } else {
            holder.setText(R.id.tvMember,
                item.grouping.filter { it.memberId.isNotBlank() }
                    .joinToString(",") { it.groupingUserName.orEmpty() }
                    .removeSuffix(",")
            )
        }

        holder.itemView.doClick {
            if (owner.type > 0) {
                // A null isSelect counts as unselected, so the first tap sets it to true.
                item.isSelect = item.isSelect != true
                mCheckBox.isChecked = item.isSelect == true
            } else {
                owner.startActivity<AddGroupFriendActivity>(
                    "model" to item,
                    "isFitter" to owner.mViewModel.isFitter
                )
            }
        }

        holder.getView<View>(R.id.ivMore).doClick {
            owner.startActivity<AddGroupFriendActivity>(
                "model" to item,
                "isFitter" to owner.mViewModel.isFitter
            )
        }
    }
}
