/*
 * Carries synthesis experience figures plus an optional, mutable list of user coupons.
 */
package com.cydario.me.model

import com.cydario.commonlib.uikit.model.UserCoupon

data class CompositeExp(
    var synthesisFrontExp: Int,
    var needQuantity: Int,
    var synthesisExp: Int,
    var userCardVouchers: MutableList<UserCoupon>?,
)
