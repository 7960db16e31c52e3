/*
 * Turns the outcome of a voucher deletion into integral screen state; success carries no payload,
 * so only the deleteVoucher flag is raised.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

internal fun IntegralViewModel.handleDeleteVoucherResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(deleteVoucher = true)
        }

        is HttpHelper.Error -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(showError = result.exception.message)
        }
    }
}
