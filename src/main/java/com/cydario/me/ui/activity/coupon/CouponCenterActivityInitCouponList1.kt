/*
 * Binds CouponItem rows for a RecyclerView. Each row shows the item's name in the activity's text
 * color and an icon chosen by the view model's isBlackSvip flag. A count badge is set only when
 * the adapter is attached to the view whose id is mRecyclerView. Tapping a row runs the item's
 * funCall, or otherwise opens CouponListActivity with its couponType.
 */
package com.cydario.me.ui.activity.coupon

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxMipmap
import com.cydario.me.R
import org.jetbrains.anko.startActivity
import com.cydario.me.model.CouponItem

class CouponCenterActivityInitCouponList1(
    list: MutableList<CouponItem>,
    private val activity: CouponCenterActivity,
    private val mRecyclerView: RecyclerView,
    i: Int
) :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(i, list) {

    override fun convert(baseViewHolder: BaseViewHolder, couponItem: CouponItem) {
        val tvName = baseViewHolder.getView<TextView>(R.id.tvName)
        val tvNum = baseViewHolder.getView<TextView>(R.id.tvNum)
        val ivIcon = baseViewHolder.getView<ImageView>(R.id.ivIcon)
        tvName.setTextColor(activity.textColor)
        tvName.text = couponItem.name
        // The badge is touched only for the mRecyclerView list. In any other RecyclerView, tvNum
        // keeps the visibility its layout gives it.
        if (mRecyclerView.id == R.id.mRecyclerView) {
            // Counts are capped for display: 1500 shows "999+", 42 shows "42", and 0 or less hides
            // the badge. Each branch sets visibility because a recycled holder may still be gone
            // from an earlier item.
            if (couponItem.num > 999) {
                tvNum.visible()
                tvNum.text = "999+"
            } else if (couponItem.num > 0) {
                tvNum.visible()
                tvNum.text = couponItem.num.toString()
            }else{
                tvNum.gone()
            }
        }

        // When isBlackSvip is true, "_b" is appended to resId before getKtxMipmap resolves it.
        ivIcon.setImageResource(
            if (activity.mViewModel.isBlackSvip) (couponItem.resId + "_b").getKtxMipmap() else couponItem.resId.getKtxMipmap()
        )
        baseViewHolder.itemView.setOnClickListener { v ->
            onCouponItemClick(couponItem, activity, v)
        }
    }

    companion object {
        private fun onCouponItemClick(item: CouponItem, activity: CouponCenterActivity, v: View) {
            // funCall wins when present. Otherwise couponType is passed under the "type" extra. If
            // both are null, the tap does nothing.
            if (item.funCall != null) {
                item.funCall?.invoke()
            } else if (item.couponType != null) {
                activity.startActivity<CouponListActivity>("type" to item.couponType)
            }
        }
    }

}
