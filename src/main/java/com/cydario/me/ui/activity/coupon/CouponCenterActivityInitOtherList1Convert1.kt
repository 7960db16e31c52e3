/*
 * Binds CouponItem cells into a row where each cell is a quarter of the screen width minus 32dp.
 * The cell shows the name, an icon chosen by isBlackSvip, and runs the item's funCall when tapped.
 */
package com.cydario.me.ui.activity.coupon

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxMipmap
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.me.R
import com.cydario.me.model.CouponItem

class CouponCenterActivityInitOtherList1Convert1(
    private val activity: CouponCenterActivity,
    i: Int,
    list: MutableList<CouponItem>
) :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(i, list) {
    override fun convert(baseViewHolder: BaseViewHolder, couponItem: CouponItem) {

        // Example: with a 1080px screen and dp2px giving 96 for 32dp, the width is (1080 - 96) / 4
        // = 246px. Integer division drops any remainder.
        baseViewHolder.itemView.layoutParams.width = (getScreenWidth() - dp2px(activity, 32)) / 4
        val tvName = baseViewHolder.getView<TextView>(R.id.tvName)
        val ivIcon = baseViewHolder.getView<ImageView>(R.id.ivIcon)
        tvName.setTextColor(activity.textColor)
        tvName.text = couponItem.name
        ivIcon.setImageResource(
            if (activity.mViewModel.isBlackSvip) (couponItem.resId + "_b").getKtxMipmap() else couponItem.resId.getKtxMipmap())
        baseViewHolder.itemView.setOnClickListener { v ->
            onCouponItemClick(couponItem, v)
        }
    }

    companion object {
        private fun onCouponItemClick(couponItem: CouponItem, v: View) {
            // A null funCall makes the tap do nothing. Unlike the coupon list adapter, couponType
            // is never consulted here.
            couponItem.funCall?.invoke()
        }
    }
}
