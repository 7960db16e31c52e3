package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.AddressModel

internal fun CouponViewModel.applyProductAddressResult(result: HttpHelper<AddressModel>) {
    // Each result replaces the whole UI state with a fresh model
    if (result is HttpHelper.Success) {
        _uiState.value = CouponViewModel.UserUiModel(
            productAddress = result.data
        )
    } else if (result is HttpHelper.Error) {
        // A fresh model means no earlier address survives an error; other result types change
        // nothing.
        _uiState.value = CouponViewModel.UserUiModel(
            showError = result.exception.message
        )
    }
}
