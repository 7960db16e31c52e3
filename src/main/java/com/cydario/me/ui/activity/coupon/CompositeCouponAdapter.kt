/*
 * Binds each UserCoupon to a row with its mark, its expiry and a checkbox that mirrors the
 * activity's selectCoupon; tapping a row leaves the toggle to the activity's onItemCheckClick.
 */
package com.cydario.me.ui.activity.coupon

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R

class CompositeCouponAdapter(private val activity: CompositeVipCouponActivity,layoutResId: Int) : BaseQuickAdapter<UserCoupon, BaseViewHolder>(
    layoutResId) {
    override fun convert(holder: BaseViewHolder, item: UserCoupon) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val cbCheck = holder.getView<CheckBox>(R.id.cbCheck)
        tvName.text = item.mark
        // This is recomputed on every bind because rows are reused, so the checkbox follows
        // selectCoupon rather than stale view state.
        cbCheck.isChecked = activity.selectCoupon.contains(item)
        holder.itemView.setOnClickListener { activity.onItemCheckClick(cbCheck, item) }
        // A non-positive expiresTime is shown as permanent validity.
        if(item.expiresTime > 0){
            tvTime.text = DateUtils.dateString(item.expiresTime,"yyyy.MM.dd到期")
        }else{
            tvTime.text = "有效期：永久"
        }
    }
}
