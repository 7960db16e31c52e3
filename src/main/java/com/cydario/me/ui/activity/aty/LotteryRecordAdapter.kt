/*
 * Binds one WinLotteryUser per row, showing its mark, its winningInfo wrapped in a fixed label,
 * and createTime as relative time. Rows alternate between two background colours.
 */
package com.cydario.me.ui.activity.aty

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.TimeFormatUtils
import com.cydario.commonlib.helper.ktxColor
import com.cydario.me.R
import com.cydario.me.model.WinLotteryUser

class LotteryRecordAdapter(layoutResId: Int)
    : BaseQuickAdapter<WinLotteryUser, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: WinLotteryUser) {
        // For example, position 0 gets color_fff4f5 and position 1 gets color_fffafb. Both
        // branches set a colour, so a recycled holder never keeps its previous row's shade.
        if (holder.layoutPosition % 2 == 1) {
            holder.itemView.setBackgroundColor(R.color.color_fffafb.ktxColor)
        } else {
            holder.itemView.setBackgroundColor(R.color.color_fff4f5.ktxColor)
        }
        holder.setText(R.id.tvName,item.mark)
        holder.setText(R.id.tvPrize,"抽中[${item.winningInfo}]")
        holder.setText(R.id.tvTime,TimeFormatUtils.formatRelativeTime(item.createTime))
    }
}
