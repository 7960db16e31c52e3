/*
 * Binds each GroupFriendModel to a list row with its grouping name and a delete icon. The icon is
 * shown only while the activity's isEdit is true, and tapping it opens a confirmation dialog built
 * with DeleteGroupingDialog for that item.
 */
package com.cydario.main.ui.activity.grouping

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.model.GroupFriendModel

class GroupingAdapter(
    private val activity: ChatGroupingActivity,
    layoutResId: Int
) : BaseQuickAdapter<GroupFriendModel, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GroupFriendModel) {

        holder.setText(R.id.tvName, item.groupingName)


        val delete = holder.getView<ImageView>(R.id.ivDelete)

        delete.setKtxVisible(activity.isEdit)

        // The listener captures the bound item, so when a recycled row is rebound, tapping it
        // targets the new item.
        if (activity.isEdit) {
            // Ask for confirmation before deleting the group
            delete.setOnClickListener {
                activity.showMessageDialog("您确定删除该分组吗？", "确定", true, DeleteGroupingDialog(activity, item))
            }
        }
    }


}
