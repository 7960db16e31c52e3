/*
 * Draws each VIP plan card in the coupon grid and handles plan selection. The label, per-day
 * price, highlight and badge all come from one VipMember. Selection is stored on the activity's
 * view model, not in the adapter.
 */
package com.cydario.me.ui.activity.vip

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.me.R
import com.cydario.me.model.VipMember

class VipCouponAdapter(
    private val activity: VipCouponActivity,
    @LayoutRes layoutResId: Int
) :
    BaseQuickAdapter<VipMember, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: VipMember) {
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvInfo = holder.getView<TextView>(R.id.tvInfo)
        val tvMoney = holder.getView<TextView>(R.id.tvMoney)
        val tvSvip = holder.getView<ImageView>(R.id.ivSvip)
        val tvBgLayout = holder.getView<RelativeLayout>(R.id.tvBgLayout)
        val monthLength = item.monthLength
        // Whole years by integer division: 12 months gives 1 and takes the year label, while 6
        // months gives 0 and takes the month label.
        val year = monthLength / 12
        if (year > 0)
            tvTime.text = "${year}年SVIP券"
        else
            tvTime.text = "${item.monthLength}个月VIP券"

        // Price is spread over 30-day months; for example, 360 for 12 months shows 1 per day.
        tvInfo.text = "仅需" + NumberFormatUtils.formatPrice(
            item.price / (30 * item.monthLength)
        ) + "元/天"
        tvMoney.text = NumberFormatUtils.formatPrice(
            item.price
        ).toString()

        if (activity.mViewModel.selectMember?.id == item.id)
            tvBgLayout.setBackgroundResource(R.drawable.me_vip_boder_drawable_8)
        else
            tvBgLayout.setBackgroundResource(R.drawable.me_balck_boder_drawable_8)
        // The badge is shown only when vipType is 2.
        tvSvip.setKtxVisible(item.vipType == 2)

        holder.itemView.setOnClickListener {
            activity.mViewModel.selectMember = item
            // Every card is redrawn so the old highlight clears and the new one appears.
            notifyDataSetChanged()
        }
    }
}
