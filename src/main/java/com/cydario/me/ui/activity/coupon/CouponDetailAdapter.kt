/*
 * List adapter that puts each string into the tvItem text view of the given item layout.
 */
package com.cydario.me.ui.activity.coupon

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.me.R

class CouponDetailAdapter(layoutResId:Int,data: MutableList<String>):BaseQuickAdapter<String,BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: String) {
      holder.setText(R.id.tvItem,item)
    }

}
