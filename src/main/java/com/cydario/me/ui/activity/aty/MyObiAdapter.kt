/*
 * Binds each Coin to a reused invite row. The avatar is hidden, the row shows the mark and the
 * formatted createTime, the balance line shows only when residue is present, and the amount is
 * signed and colored by direction.
 */
package com.cydario.me.ui.activity.aty

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.helper.formatAmount
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.me.R
import com.cydario.me.model.Coin

class MyObiAdapter(layoutResId: Int, data: MutableList<Coin>?) :
    BaseQuickAdapter<Coin, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Coin) {
        holder.getView<View>(R.id.ivAvatar).gone()
        holder.getView<TextView>(R.id.tvUserName).text = item.mark
        item.residue?.let {
            val view = holder.getView<TextView>(R.id.tvBalance)
            view.visible()
            view.text = "鸥币剩余 ${it.toDouble().formatAmount()}"
        } ?: holder.getView<TextView>(R.id.tvBalance).gone()
        holder.getView<TextView>(R.id.tvId).text = DateUtils.dateString(item.createTime)
        holder.getView<TextView>(R.id.tvExp).apply {
            visible()
            // Zero counts as income: 0.0 and 5.0 get a "+" and the theme color. A negative amount
            // gets no added prefix and is shown in dark grey.
            if (item.coinNum >= 0.0) {
                text = "+${item.coinNum.formatAmount()}"
                setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            } else {
                text = item.coinNum.formatAmount().toString()
                setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
            }
        }
    }
}
