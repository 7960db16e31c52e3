/*
 * Renders housekeeper membership options as selectable cards with one shared selection. Each bind
 * reads activity.mViewModel.selectMember to pick the card's border. A click writes the tapped item
 * back to that field and then redraws every row, so the view model holds the current choice.
 */
package com.cydario.me.ui.activity.coupon.ghouse

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.uikit.model.GHouseMember
import com.cydario.me.R

class GroupMemberAdapter(private val activity: GroupHousekeeperCouponActivity, layout: Int) :
    BaseQuickAdapter<GHouseMember, BaseViewHolder>(layout, null) {

    override fun convert(holder: BaseViewHolder, item: GHouseMember) {
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvInfo = holder.getView<TextView>(R.id.tvInfo)
        val tvMoney = holder.getView<TextView>(R.id.tvMoney)
        val tvBgLayout = holder.getView<RelativeLayout>(R.id.tvBgLayout)

        tvTime.text = item.mark
        // Daily price assumes 30 days per month: money 90 with monthDuration 1 gives 90 / (1 * 30)
        // = 3, shown as 仅需3元/天.
        val money = NumberFormatUtils.formatAmount(item.money / (item.monthDuration * 30))
        tvInfo.text = "仅需${money}元/天"
        tvMoney.text = NumberFormatUtils.formatAmount(item.money).toString()
        val selectMember = activity.mViewModel.selectMember
        // Only the row whose id equals the selected member's id gets the me_vip_boder_drawable_8
        // border, and every other row gets the black one.
        if (selectMember?.id == item.id) {
            tvBgLayout.setBackgroundResource(R.drawable.me_vip_boder_drawable_8)
        } else {
            tvBgLayout.setBackgroundResource(R.drawable.me_balck_boder_drawable_8)
        }
        helper@ holder.itemView.setOnClickListener { view ->
            selectMember(activity, item, this@GroupMemberAdapter, view)
        }

    }

    companion object {
        // Marks the clicked member as selected and refreshes the list
        fun selectMember(
            activity: GroupHousekeeperCouponActivity,
            item: GHouseMember,
            adapter: GroupMemberAdapter,
            view: View,
        ) {
            // A full refresh makes the previously selected row rebind as well, so it loses its
            // highlight along with the tapped row gaining one.
            activity.mViewModel.selectMember = item
            adapter.notifyDataSetChanged()
        }
    }
}
