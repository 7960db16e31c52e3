package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon

/** UI state mutation after [CouponViewModel.compositeCouponList] completes. */
internal fun CouponViewModel.applyCouponList(result: HttpHelper<List<UserCoupon>>) {
    when (result) {
        is HttpHelper.Success -> {
            // A fresh state replaces the previous one; only the coupon list is set.
            _uiState.value = CouponViewModel.UserUiModel(voucher = result.data)
        }

        is HttpHelper.Error -> {
            // On failure the state is rebuilt with only fetchError set, so the earlier coupon list
            // is not kept; the message may be null.
            _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
