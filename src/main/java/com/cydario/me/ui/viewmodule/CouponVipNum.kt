package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CouponViewModel.couponVipNum(give: Int) {
    // "state" is always sent as "0".
    val map = hashMapOf("state" to "0")
    // The "give" filter is only sent when it is set to 1
    if (give == 1) {
        map["give"] = "$give"
    }
    val helper = httpHelper.couponVipNum(map)

    // The UI state is only updated on the main dispatcher.
    withContext(Dispatchers.Main) {
        couponVipNumUi(helper)
    }

}
