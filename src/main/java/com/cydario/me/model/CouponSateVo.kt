/*
 * Holds a coupon count paired with an integer state code.
 */
package com.cydario.me.model

data class CouponSateVo(
    var num: Int,
    var state: Int,
)
