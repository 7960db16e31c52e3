package com.cydario.commonlib.helper.ext

import com.velretia.socket.utils.TimeFormatUtils

/*
 * A coupon given in a chat message can be claimed for 12 hours after it was sent; after that it
 * counts as returned (the same 12 hours the coupon pop uses when it checks the voucher's state).
 */

/** Whether the coupon message sent at [time] is past its 12 hours. */
fun isGiveCouponExpired(time: Long): Boolean = TimeFormatUtils.isOlderThanHours(12, time)

fun Long.isGiveCouponExpired(): Boolean = isGiveCouponExpired(this)
