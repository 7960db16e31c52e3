/*
 * Requests the housekeep count for an Int flag and hands the result to the coupon view model on
 * the main dispatcher.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend infix fun Int.housekeepNumRequest(viewModel: CouponViewModel) {
    val json = hashMapOf("state" to "0")
    // Only a receiver of exactly 1 adds give="1"; any other value sends state="0" alone.
    if (this == 1) {
        json["give"] = this.toString()
    }
    viewModel.httpHelper.run {
        val result = housekeepNum(json)
        withContext(Dispatchers.Main) {
            viewModel.applyHousekeepNum(result)
        }
    }
}
