/*
 * Shows strings one per row, writing each into the row's tvItem text view.
 */
package com.cydario.me.ui.activity.coupon.newliang

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.me.R

/**
 * The layoutId layout must contain a tvItem view.
 */
class CouponBuyDetailAdapter(layoutId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvItem, item)
    }
}
