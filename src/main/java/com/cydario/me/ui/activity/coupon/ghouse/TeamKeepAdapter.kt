/*
 * Binds each TeamKeep into a row showing its name, its group number prefixed with "ID:", and its
 * housekeeper end time formatted by DateUtils.dateString with 到期 appended.
 */
package com.cydario.me.ui.activity.coupon.ghouse

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.me.R
import com.cydario.me.model.TeamKeep

class TeamKeepAdapter(layout:Int, data:MutableList<TeamKeep>):BaseQuickAdapter<TeamKeep, BaseViewHolder>(layout, data){
    override fun convert(holder: BaseViewHolder, item: TeamKeep) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvId, "ID:${item.groupNo}")
        holder.setText(R.id.tvTime, DateUtils.dateString(item.housekeepEndTime) + "到期")
    }
}
