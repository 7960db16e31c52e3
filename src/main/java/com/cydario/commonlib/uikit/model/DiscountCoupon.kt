/*
 * Coupon record implementing Serializable, so it can be stored as a Bundle extra.
 */
package com.cydario.commonlib.uikit.model

import java.io.Serializable

data class DiscountCoupon(
    var id: String,
    var maxNum: Int,
    var minNum: Int,
    var discount: Double
) :
    Serializable
