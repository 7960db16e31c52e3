/*
 * Maps an experience-coupon request result onto the view model's UI state, switching to the main
 * dispatcher first so a background caller can hand it the result directly.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.applyExpCouponResult(result: HttpHelper<Any>) {
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = CouponViewModel.UserUiModel(useExpCoupon = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
            }
        }
    }
}
