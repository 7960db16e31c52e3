/*
 * Lists payment modes and shows which one is chosen. The choice is held on ObiRechargeActivity as
 * selectPay. convert compares each item's type with it, and a click stores the item and rebinds
 * the whole list, so the old choice loses its highlight.
 */
package com.cydario.me.ui.activity.aty

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.PayMode
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R

class PayModeAdapter(private val activity: ObiRechargeActivity, layoutResId: Int, data: MutableList<PayMode>) :
    BaseQuickAdapter<PayMode, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PayMode) {
        val cbAlipay = holder.getView<TextView>(R.id.cbAlipay)

        val ivAlipay = holder.getView<ImageView>(R.id.ivAlipay)
        cbAlipay.text = item.name
        cbAlipay.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
        // Matching is by type, not by instance, so two modes that share a type would both appear
        // selected.
        if (activity.selectPay != null && item.type == activity.selectPay!!.type) {
            cbAlipay.isSelected = true
            ivAlipay.visible()
            // Type 1 and type 0 each get their own background, text colour and tick image. Any
            // other type uses the theme-coloured style.
            when (item.type) {
                1 -> {
                    cbAlipay.setBackgroundResource(R.drawable.pay_wechat_bg_drawable)
                    cbAlipay.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_wechat))
                    ivAlipay.setImageResource(R.mipmap.zhifu_weixin)
                }
                0 -> {
                    cbAlipay.setBackgroundResource(R.drawable.pay_qr_bg_drawable)
                    cbAlipay.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_ff4b3b))
                    ivAlipay.setImageResource(R.mipmap.coin_choice_qr)
                }
                else -> {
                    cbAlipay.setBackgroundResource(R.drawable.pay_alipat_bg_drawable)
                    cbAlipay.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    ivAlipay.setImageResource(com.cydario.commonlib.R.mipmap.coin_choice)
                }
            }
        } else {
            // Unselected rows fall back to dark text and a hidden tick.
            cbAlipay.isSelected = false
            cbAlipay.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
            ivAlipay.gone()
        }
        holder.itemView.setOnClickListener { view ->
            selectPayMode(activity, item, this, view)
        }
    }

    private fun selectPayMode(activity: ObiRechargeActivity,PayMode: PayMode, adapter: PayModeAdapter, view: View) {
        activity.selectPay = PayMode
        // Rebinding every row moves the highlight. Unlike CoinAdapter, no total is recomputed
        // here.
        adapter.notifyDataSetChanged()
    }
}
