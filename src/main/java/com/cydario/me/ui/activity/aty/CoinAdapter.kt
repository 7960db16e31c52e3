/*
 * Renders each recharge option as a card with its value and formatted price, and lets one card be
 * chosen. The chosen item is kept on the owning ObiRechargeActivity as selectMember, not in the
 * adapter. convert reads it on every bind, and a click writes it, rebinds all rows and asks the
 * activity to recompute its total.
 */
package com.cydario.me.ui.activity.aty

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydario.baselib.help.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R
import com.cydario.me.model.ObiVo

class CoinAdapter(private val activity: ObiRechargeActivity, layoutResId: Int) : BaseQuickAdapter<ObiVo, BaseViewHolder>(layoutResId){
    override fun convert(holder: BaseViewHolder, item: ObiVo) {
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        val tvMoney = holder.getView<TextView>(R.id.tvMoney)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        val ivHot = holder.getView<ImageView>(R.id.ivHot)

        // Rows at layout positions 2 and 4 get a badge image. Every other row hides it, which also
        // clears a badge left on a recycled view.
        if (holder.layoutPosition == 2) {
            ivHot.visible()
            ivHot.setImageResource(R.mipmap.coin_hot)
        } else if (holder.layoutPosition == 4) {
            ivHot.visible()
            ivHot.setImageResource(R.mipmap.coin_no1)
        } else {
            ivHot.gone()
        }

        tvNumber.text = "${item.value}鸥币"
        CommonUtils.setConcatenatedText("¥", NumberFormatUtils.formatPrice(item.price), tvMoney)

        // Only the row whose id matches the activity's selection is highlighted. Both branches set
        // background, colours and tick, so a recycled row never keeps the previous row's look.
        if (activity.selectMember?.id == item.id) {
            val colorColor = getKtxColor(com.cydario.baselib.R.color.themeColor)
            holder.itemView.setBackgroundResource(com.cydario.commonlib.R.drawable.me_boder_coin_s_drawable_8)

            tvNumber.setTextColor(colorColor)
            tvMoney.setTextColor(colorColor)
            ivSelect.visible()
        } else {
            ivSelect.gone()
            holder.itemView.setBackgroundResource(com.cydario.commonlib.R.drawable.me_boder_coin_drawable_8)
            tvMoney.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            tvNumber.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
        }
        holder.itemView.setOnClickListener { view ->
            selectCoin(activity, item, this, view)
        }
    }

    private fun selectCoin(activity: ObiRechargeActivity,item: ObiVo, adapter: CoinAdapter, view: View) {
        activity.selectMember = item
        // Rebinding every row removes the highlight from the previous card. updateCountPrice runs
        // after the selection is stored, so it sees the new item.
        adapter.notifyDataSetChanged()
        activity.updateCountPrice()
    }
}
