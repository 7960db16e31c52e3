/*
 * Captures the generic type List<UserCoupon> so Gson can deserialize coupon lists without losing
 * the element type.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.reflect.TypeToken
import com.cydario.commonlib.uikit.model.UserCoupon

class UserCouponListToken : TypeToken<List<UserCoupon>>()
