/*
 * Extracts a coupon's id, for use as a transform when joining coupon ids.
 */
package com.cydario.me.ui.activity.coupon.fragment

import com.cydario.commonlib.uikit.model.UserCoupon

internal object CouponFragmentSelectIds : ((UserCoupon) -> CharSequence) {
    override fun invoke(it: UserCoupon): CharSequence {
        return it.id
    }
}
