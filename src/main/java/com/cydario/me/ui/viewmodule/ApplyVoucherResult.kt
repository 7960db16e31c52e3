/*
 * Publishes a coupon list result to the UI state on the main dispatcher, tagged with the isDialog
 * flag that voucherRequest passes along.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.applyVoucherResult(
    result: HttpHelper<List<UserCoupon>>,
    isDialog: Boolean
) {
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = CouponViewModel.UserUiModel(voucher = result.data, isDialog = isDialog)
            }

            is HttpHelper.Error -> {
                // isDialog is not carried into the error state, so an observer cannot tell which
                // kind of request failed.
                _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
            }
        }
    }
}
