/*
 * Binds one points record per row: its mark, its creation time formatted by DateUtils, and its
 * formatted score with a sign for gains.
 */
package com.cydario.me.ui.activity.aty

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.me.R
import com.cydario.me.model.MyIntegralModel

/**
 * @Description: 积分流水
 */
class MyIntegralAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyIntegralModel, BaseViewHolder>(layoutResId) {
    init {
        // Registers tvMake so the list's child-click listener fires for taps on it.
        addChildClickViewIds(R.id.tvMake)
    }

    override fun convert(holder: BaseViewHolder, item: MyIntegralModel) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        tvName.text = item.mark
        tvTime.text= DateUtils.dateString(item.createTime)
        NumberFormatUtils.format(item.scoreNum).toString().let {
            // Only positive values get a plus: 5 shows "+5", a negative value keeps the minus from
            // formatting, and 0 shows no sign.
            tvScore.text = if (item.scoreNum > 0) "+$it" else it
        }
    }


}
