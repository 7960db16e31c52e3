/*
 * Publishes whether the user holds any coupons as a new UserUiModel, or the exception message when
 * the request fails.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon

internal fun RealNameViewModel.voucherResult(result: HttpHelper<List<UserCoupon>>) {
    when (result) {
        is HttpHelper.Success -> {
            // A null or empty list gives voucher = false; a list with one coupon or more gives
            // true.
            _uiState.value = RealNameViewModel.UserUiModel(
                voucher = !result.data.isNullOrEmpty()
            )
        }

        is HttpHelper.Error -> {
            _uiState.value = RealNameViewModel.UserUiModel(
                showError = result.exception.message
            )
        }
    }
}
