/*
 * Writes the outcome of a voucher request into CouponViewModel's UI state; success and failure
 * each install a new UserUiModel, discarding what the previous state held.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon

/** UI state mutation after [CouponViewModel.compositeVoucher] completes. */
internal fun CouponViewModel.applyCompositeVoucher(result: HttpHelper<List<UserCoupon>>) {
    when (result) {
        is HttpHelper.Success -> {
            // Only voucher is set; other fields keep their constructor defaults.
            _uiState.value = CouponViewModel.UserUiModel(voucher = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
