/*
 * Binds each SVIP coupon row and keeps its checkbox in step with the activity's selectCoupon list.
 * convert sets the name, the expiry text and the checked state from that list. A click anywhere on
 * the row goes to onCouponRowClick, which updates both the checkbox and the list.
 */
package com.cydario.me.ui.activity.vip

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R

class DismantlingSvipAdapter(
    private val activity: DismantlingSvipActivity, layoutRes: Int
) : BaseQuickAdapter<UserCoupon, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder, item: UserCoupon) {
        val title = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val cbCheck = holder.getView<CheckBox>(R.id.cbCheck)

        title.text = item.mark

        // The state is read from the shared list rather than kept in the view, so a recycled row
        // shows this coupon's own state.
        cbCheck.isChecked = activity.selectCoupon.contains(item)
        holder.itemView.setOnClickListener { onCouponRowClick(cbCheck, activity, item, it) }

        // Zero or a negative expiresTime is shown as permanent.
        if (item.expiresTime > 0) {
            tvTime.text = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
        } else {
            tvTime.text = "有效期：永久"
        }
    }

    companion object {
        // Toggles the row's selection, allowing at most 10 selected coupons
        @JvmStatic
        private fun onCouponRowClick(
            cbCheck: CheckBox,
            activity: DismantlingSvipActivity,
            item: UserCoupon,
            view: View,
        ) {
            // The box is flipped first and the list is then made to match; with 10 already picked,
            // tapping an eleventh ticks it, hits the limit, shows a toast and unticks it without
            // adding it.
            cbCheck.isChecked = !cbCheck.isChecked
            if (cbCheck.isChecked && !activity.selectCoupon.contains(item)) {
                if (activity.selectCoupon.size >= 10) {
                    activity.toast("最多选择10张")
                    cbCheck.isChecked = false
                    return
                }
                activity.selectCoupon.add(item)
            } else if (!cbCheck.isChecked && activity.selectCoupon.contains(item)) {
                activity.selectCoupon.remove(item)
            }
        }
    }
}
