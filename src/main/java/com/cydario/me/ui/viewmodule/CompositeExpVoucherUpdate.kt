/*
 * Turns a finished request result into CouponViewModel's UI state, replacing the whole state each
 * time so fields set by earlier updates are dropped.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CompositeExp

/** UI state mutation after [CouponViewModel.compositeExpVoucher] completes. */
internal fun CouponViewModel.applyCompositeExpVoucher(result: HttpHelper<List<CompositeExp>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = CouponViewModel.UserUiModel(compositeExpVoucher = result.data)
        }

        is HttpHelper.Error -> {
            // showError is null when the exception carries no message.
            _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
