/*
 * Turns the disassembly result into UI state: success sets a true flag because the response body
 * is unused, and an error shows its message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

fun CouponViewModel.disassembleCardUi(helper: HttpHelper<Any>) = when (helper) {
    is HttpHelper.Success -> {
        _uiState.value = CouponViewModel.UserUiModel(disassembleCard = true)
    }

    is HttpHelper.Error -> {
        _uiState.value = CouponViewModel.UserUiModel(showError = helper.exception.message)
    }
    else -> {
    }
}
