/*
 * Maps a UserCoupon to its id, usable as a joinToString transform.
 */
package com.cydario.me.ui.activity.coupon

import com.cydario.commonlib.uikit.model.UserCoupon

private object SelectCouponOnRightClickListener : ((UserCoupon) -> CharSequence) {
    override fun invoke(it: UserCoupon): CharSequence {
        return it.id
    }

}
