/*
 * Publishes card quantities from a completed request as CouponViewModel's UI state, or the
 * failure's message instead; either branch assigns a brand-new UserUiModel.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CardQuantityVo

/** UI state mutation after [CouponViewModel.couponQuantity] completes. */
internal fun CouponViewModel.applyCouponQuantity(result: HttpHelper<List<CardQuantityVo>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = CouponViewModel.UserUiModel(couponQuantity = result.data)
        }

        is HttpHelper.Error -> {
            // The message is nullable, so an error state may carry no text.
            _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
