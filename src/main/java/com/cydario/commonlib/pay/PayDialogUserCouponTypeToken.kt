/*
 * Gson TypeToken subclass that keeps the List<UserCoupon> generic type available at runtime.
 */
package com.cydario.commonlib.pay

import com.google.gson.reflect.TypeToken
import com.cydario.commonlib.uikit.model.UserCoupon

class PayDialogUserCouponTypeToken: TypeToken<List<UserCoupon>>()
