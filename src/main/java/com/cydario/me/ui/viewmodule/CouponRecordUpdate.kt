/*
 * Maps a coupon record request result onto CouponViewModel's UI state: success holds just the
 * record list, and failure holds just the error message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CouponRecord

/** UI state mutation after [CouponViewModel.couponRecord] completes. */
internal fun CouponViewModel.applyCouponRecord(result: HttpHelper<List<CouponRecord>>) {
    when (result) {
        is HttpHelper.Success -> {
            // Other UserUiModel fields fall back to their constructor defaults here.
            _uiState.value = CouponViewModel.UserUiModel(couponRecord = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
