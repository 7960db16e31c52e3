/*
 * Maps a coupon record detail HTTP result onto UI state: success publishes the record, an error
 * publishes its exception message, and any other case changes nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CouponRecord

fun CouponViewModel.couponRecordDetailUi(helper: HttpHelper<CouponRecord>) = when (helper) {
    is HttpHelper.Success -> {
        _uiState.value = CouponViewModel.UserUiModel(couponRecordDetail = helper.data)
    }

    is HttpHelper.Error -> {
        _uiState.value = CouponViewModel.UserUiModel(showError = helper.exception.message)
    }
    else -> {
    }
}
