/*
 * Routes a callback result. A result of 1 opens time selection for super-VIP users, or an open-VIP
 * dialog otherwise. Any other result batch-uses the coupons in ids.
 */
package com.cydario.me.ui.activity.coupon.fragment

import android.content.Context
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.widget.dialog.showOpenVipDialog

class CouponFragmentCallBack( private val fragment: CouponFragment,
                              private val ids: String) : BaseCallBack {
    override fun callBack(a: Any) {
        // This is boxed equality, so only an Int 1 matches, not a Long or String.
        if (a == 1) {
            if (isSVip()) {
                fragment.selectTime()
            } else {
                val context: Context = fragment.requireContext()
                context.showOpenVipDialog(2)
            }
        } else {
            fragment.mViewModel.useBatchCoupon(null,ids)
        }
    }
}
