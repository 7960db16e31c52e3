/*
 * Fills one row of a VIP plan list for each VipMember, showing a duration label, a per-day price,
 * the total price, an SVIP badge and a border that marks the chosen plan. The chosen plan is
 * shared state kept on the fragment's view model as selectMember. Tapping a row stores that item
 * there and redraws the list.
 */
package com.cydario.me.ui.activity.vip.fragment

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.formatPrice
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.me.R
import com.cydario.me.model.VipMember

class VipCenterAdapter(private val fragment: VipCenterFragment,id:Int) : BaseQuickAdapter<VipMember, BaseViewHolder>(id) {
    override fun convert(holder: BaseViewHolder, item: VipMember) {
        var tvTime = holder.getView<TextView>(R.id.tvTime)
        var tvInfo = holder.getView<TextView>(R.id.tvInfo)
        var tvMoney = holder.getView<TextView>(R.id.tvMoney)
        var ivSvip = holder.getView<ImageView>(R.id.ivSvip)
        var tvBgLayout = holder.getView<RelativeLayout>(R.id.tvBgLayout)
        // Integer division turns months into whole years: 24 gives 2 and the label "2年SVIP", while
        // 6 gives 0 and the label falls back to "6个月VIP".
        val monthLength1 = item.monthLength / 12
        if (monthLength1 > 0) {
            tvTime.text = "${monthLength1}年SVIP"
        } else {
            tvTime.text = "${item.monthLength}个月VIP"
        }
        // The per-day price treats a month as 30 days, so a price of 90 over 3 months gives 90 /
        // 90 = 1 per day.
        tvInfo.text = "仅需${(item.price/(item.monthLength*30)).formatPrice()}元/天"
        tvMoney.text =item.price.formatPrice().toString()
        // Rows are matched by id, so the highlight still follows a selected plan held as a
        // different object instance with the same id.
        if (fragment.mViewModel.selectMember?.id == item.id) {
            tvBgLayout.setBackgroundResource(R.drawable.me_vip_boder_drawable_8)
        } else {
            tvBgLayout.setBackgroundResource(R.drawable.me_balck_boder_drawable_8)
        }
        if (item.vipType == 2) {
            ivSvip.setKtxVisible(true)
        } else {
            ivSvip.setKtxVisible(false)
        }
        holder.itemView.setOnClickListener {
            fragment.mViewModel.selectMember = item
            // The whole list is redrawn so the row selected before also switches back to the plain
            // border.
            notifyDataSetChanged()
        }
    }
}
