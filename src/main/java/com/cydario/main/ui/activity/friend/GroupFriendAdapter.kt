/*
 * Binds each group to a row that shows its name with its member count and its members' names
 * joined by commas; for example, a group "Work" with members A and B shows "Work(2)" and "A,B".
 */
package com.cydario.main.ui.activity.friend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R
import com.cydario.main.model.GroupFriendModel

class GroupFriendAdapter(layoutResId: Int) :
    BaseQuickAdapter<GroupFriendModel, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GroupFriendModel) {
        holder.setText(R.id.tvName, item.groupingName + "(${item.grouping.size})")
        val list = item.grouping
        // Explicitly clearing the text keeps a recycled row from showing a previous group's
        // members.
        if(list.isEmpty()){
            holder.setText(R.id.tvMember,"")
        }else{
            holder.setText(R.id.tvMember, list.joinToString(",") { it.groupingUserName }.removeSuffix(","))
        }

    }
}
