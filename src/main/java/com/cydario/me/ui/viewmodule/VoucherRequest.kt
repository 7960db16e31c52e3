/*
 * Fetches vouchers with the given parameters and publishes them through applyVoucherResult. The
 * loading indicator is shown first, but only for dialog requests.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.voucherRequest(isDialog: Boolean, map: HashMap<String, String>) {
    if (isDialog) {
        showLoadingOnMain()
    }
    val voucherResult = httpHelper.voucher(map)
    withContext(Dispatchers.Main) {
        applyVoucherResult(voucherResult, isDialog)
    }
}
