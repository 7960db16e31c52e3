/*
 * Lists timed text entries, each showing its content, a review-status label chosen by state, and a
 * schedule line. The schedule is built from the time slot and repeat cycle, and weekday names come
 * from the activity's weeks map.
 */
package com.cydario.main.ui.activity.team.ghose

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.R

class TextTimeKeepAdapter(
    private val activity: EditGroupTextActivity,
    layoutResId: Int,
) : BaseQuickAdapter<HouseKeep, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HouseKeep) {
        holder.setText(R.id.tvContent, item.content)
        val tvState = holder.getView<TextView>(R.id.tvState)
        // State 0 gives the grey in-review label and state 2 the red not-approved label; null or
        // any other state clears only the text.
        if (item.state == null || item.state != 0) {
            if (item.state == null || item.state != 2) {
                tvState.text = ""
            } else {
                tvState.setTextColor(getKtxColor(CommonR.color.color_ff3333))
                tvState.text = "审核未通过"
            }
        } else {
            tvState.text = "审核中"
            tvState.setTextColor(getKtxColor(CommonR.color.color_999999))
        }
        // The time slot is written first, always followed by one space.
        val scope = StringBuffer()
        scope.append("${item.timeSlot} ")
        // A blank cycle leaves just the time slot, and "day" appends the every-day label;
        // otherwise each comma-separated code found in weeks adds its name plus a space, and
        // unknown codes are skipped.
        if (item.cycle.isNullOrBlank()) Unit
        else if (item.cycle == "day") scope.append("每天")
        else item.cycle?.split(",")?.forEach {
            if (activity.weeks.contains(it)) {
                scope.append("${activity.weeks[it]} ")
            }
        }
        holder.setText(R.id.tvTime, scope)
    }
}
