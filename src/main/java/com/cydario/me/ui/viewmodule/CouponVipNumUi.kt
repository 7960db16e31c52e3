/*
 * Maps the VIP count list result onto UI state: success publishes the list, an error publishes the
 * exception message, and any other case leaves the state as it is.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CardVipNumVo

fun CouponViewModel.couponVipNumUi(helper: HttpHelper<List<CardVipNumVo>>) = when (helper) {
    is HttpHelper.Success -> {
        // Each assignment builds a fresh UserUiModel with only this field set, so every other
        // field takes its default.
        _uiState.value = CouponViewModel.UserUiModel(couponVipNum = helper.data)
    }

    is HttpHelper.Error -> {
        _uiState.value = CouponViewModel.UserUiModel(showError = helper.exception.message)
    }
    else -> {
    }
}
