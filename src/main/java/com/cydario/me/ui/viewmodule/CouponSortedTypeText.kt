/*
 * Turns a coupon sort entry's type into display text through its toString form.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.CouponSorted

fun CouponSorted.couponSortedTypeText(): CharSequence {
    return type.toString()
}
