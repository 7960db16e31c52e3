/*
 * Binds each housekeeper rule row with its title and description, and with a set or not-set label
 * taken from the rule's isSet flag. Through the activity, it reads the view model's team role and
 * manager check on every bind.
 */
package com.cydario.main.ui.activity.team.ghose

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.constant.GroupHoseSetType

class GroupHoseSetActivityAdapter(private val activity: GroupHoseSetActivity,
                                  layoutId: Int, data: MutableList<GroupHoseSetType>) :
    BaseQuickAdapter<GroupHoseSetType, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: GroupHoseSetType) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvSetItem = holder.getView<TextView>(R.id.tvSetItem)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        tvTitle.text = item.title
        tvDes.text = item.des
        if (activity.mViewModel.team?.role == 1
            || activity.mViewModel.team?.role == 2) {
            tvSetItem.visible()
        }
        // This check decides the label's final visibility: non-managers never see it, even when
        // the role check above has shown it.
        if (!activity.mViewModel.isManager()) {
            tvSetItem.gone()
        } else {
            tvSetItem.text = activity.getString(if (item.isSet) R.string.already_set else R.string.not_set)
            tvSetItem.visible()
        }
    }
}
