/*
 * Binds one integral record per list row: name from mark, an optional remaining-balance line, a
 * signed amount colored by its sign, and the creation time. Rows are recycled, so each branch sets
 * the visibility and the color again rather than relying on earlier state.
 */
package com.cydario.me.ui.activity.vip

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.R.color
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.me.R
import com.cydario.me.model.VipRecordVo
import com.cydario.baselib.help.CommonUtils

class VipIntegralRecordAdapter(layoutId: Int, list: MutableList<VipRecordVo>) :
    BaseQuickAdapter<VipRecordVo, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: VipRecordVo) {
        holder.setText(R.id.tvName, item.mark.toString())
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        // When null, the balance view is hidden. visible() undoes that hide when a recycled row
        // gets a record that has a balance.
        val residueIntegral = item.residueIntegral?.toDouble()
        if (residueIntegral != null) {
            holder.getView<TextView>(R.id.tvBalance).apply {
                visible()
                CommonUtils.setConcatenatedText("成长值剩余 ", NumberFormatUtils.formatDecimal(residueIntegral), this)
            }
        } else {
            holder.setGone(R.id.tvBalance, true)
        }
        // Positive amounts get a "+" prefix and the brown color: 50 shows "+50". Zero and negative
        // amounts are printed as they are in the dark color: -30 shows "-30".
        tvPrice.text = if (item.integral > 0) {
            tvPrice.setTextColor(getKtxColor(color.color_5e2c11))
            "+${item.integral}"
        } else {
            tvPrice.setTextColor(getKtxColor(color.color_333333))
            "${item.integral}"
        }

        holder.setText(R.id.tvTime, DateUtils.dateString(item.createTime, "yyyy-MM-dd HH:mm:ss"))
    }

}
