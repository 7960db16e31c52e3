package com.cydario.me.model

import com.cydario.commonlib.uikit.enums.CouponType

/**
 * A coupon entry that may carry a callback, a type, a count or nested child entries; each
 * secondary constructor sets one extra.
 */
class CouponItem @JvmOverloads constructor(var resId: String, var name: String, var funCall: (() -> Unit)? = null) {

    var couponType: CouponType? = null

    constructor(couponType: CouponType, resId: String, name: String) : this(resId, name) {
        this.couponType = couponType
    }

    var num: Int = 0
    var list: List<CouponItem>? = null

    /**
     * Builds a group entry that holds children and has no callback.
     */
    constructor(resId: String, name: String, list: List<CouponItem>?) : this(resId, name) {
        this.list = list
    }
}
