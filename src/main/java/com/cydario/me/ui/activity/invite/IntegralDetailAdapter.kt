/*
 * Binds points records to rows that show the mark text, the formatted creation time and a signed,
 * coloured score.
 */
package com.cydario.me.ui.activity.invite

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R
import com.cydario.me.model.MyIntegralModel

class IntegralDetailAdapter(layoutResId: Int, data: MutableList<MyIntegralModel>?) :
    BaseQuickAdapter<MyIntegralModel, BaseViewHolder>(layoutResId, data) {
    init {
        // tvMake is registered for child clicks, so taps on it reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.tvMake)
    }

    override fun convert(holder: BaseViewHolder, item: MyIntegralModel) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvScore = holder.getView<TextView>(R.id.tvScore)

        tvName.text = item.mark
        tvTime.text = DateUtils.dateString(item.createTime)
        var score = "${NumberFormatUtils.format(item.scoreNum)}"
        // Only positive scores get a "+" prefix and the theme colour. Zero and negative values
        // keep the formatted text unchanged and use color_ff3333, so 0 shows without a sign.
        if (item.scoreNum > 0) {
            tvScore.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            score = "+$score"
        } else {
            tvScore.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_ff3333))
        }
        tvScore.text = score
    }

}
