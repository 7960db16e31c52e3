/*
 * Lists text housekeeping entries as numbered content lines, each followed by a review-status
 * label whose text and colour depend on the entry's state.
 */
package com.cydario.main.ui.activity.team.ghose

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.R

class TextKeepAdapter(layoutResId: Int) : BaseQuickAdapter<HouseKeep, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HouseKeep) {
        holder.setText(R.id.tvName, (holder.layoutPosition + 1).toString() + "、" + item.content)
        val tvState = holder.getView<TextView>(R.id.tvState)
        // Only state 0 shows the grey in-review label, and only state 2 shows the red not-approved
        // label; null and every other value get empty text.
        if (item.state == null || item.state != 0) {
            if (item.state == null || item.state != 2) {
                // Only the text is cleared here; the colour stays whatever this row was last
                // given.
                tvState.text = ""
            } else {
                tvState.setTextColor(getKtxColor(CommonR.color.color_ff3333))
                tvState.text = "审核未通过"
            }
        } else {
            tvState.text = "审核中"
            tvState.setTextColor(getKtxColor(CommonR.color.color_999999))
        }

    }
}
