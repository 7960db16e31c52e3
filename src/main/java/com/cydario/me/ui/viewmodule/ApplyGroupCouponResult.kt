/*
 * Publishes the outcome of a group-coupon request to the UI state on the main dispatcher, with the
 * same error handling as the other result handlers.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.applyGroupCouponResult(result: HttpHelper<Any>) {
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                // Same success flag as the experience coupon
                _uiState.value = CouponViewModel.UserUiModel(useExpCoupon = true)
            }

            is HttpHelper.Error -> {
                // The failure state holds only the exception message, so any data set by an
                // earlier result is dropped.
                _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
            }
        }
    }
}
