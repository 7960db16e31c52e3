/*
 * Shows a bottom popup with the given message and two buttons: cancel only closes it, while the
 * second button's label and action depend on type. Type 12 opens the bubble store, type 11 just
 * closes, and any other type is mapped to a coupon type that opens the coupon list.
 */
package com.cydario.me.view

import android.content.Context
import org.jetbrains.anko.startActivity
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.me.R
import com.cydario.me.ui.activity.bubble.BubbleStoreActivity
import com.cydario.me.ui.activity.coupon.CouponListActivity

class VipGradeGivePopup(
    context: Context, val msg: CharSequence, val type: Int
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_vip_grade_give_layout
    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Every branch reaches the final dismiss(), so the popup closes even when no activity is
     * started.
     */
    private fun onVipCenterClick(v: View) {
        if (type == 12) {
            //        气泡购买
            context.startActivity<BubbleStoreActivity>()
        } else if (type != 11) {
//            优惠券
            // Some VIP types use a different coupon type value
            val couponValue = when (type) {
                // Example: type 13 looks up coupon value 12, 14 looks up 11 and 15 looks up 13,
                // while any other type, such as 5, is passed through unchanged.
                13 -> 12
                14 -> 11
                15 -> 13
                else -> type
            }
            val requestType = CouponType.typeOfValue(couponValue)
            // A value with no matching coupon type gives UNKOWN, and then nothing is opened.
            if (requestType != CouponType.UNKOWN) {
                context.startActivity<CouponListActivity>(Pair("type", requestType))
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvMsg).text = msg
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(::onCancelClick)
        val view = findViewById<TextView>(R.id.tvVipCenter)
        // Only types 12 and 11 replace the button's label from the layout; other types keep it.
        if(type == 12){
            view.text = "立即前往"
        }else if(type == 11){
            view.text = "确定"
        }
        view.setOnClickListener(::onVipCenterClick)
    }
}
