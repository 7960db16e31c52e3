/*
 * Turns an auto-task request result into UI state: a success publishes its data as autoTaskCard,
 * an error publishes its exception message as showError, and any other result publishes nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.AutoTask

class AutoTaskCardUpdate(
    private val result: HttpHelper<AutoTask>,
    private val viewModel: CouponViewModel) {
    operator fun invoke() {
        if (result is HttpHelper.Success) {
            viewModel._uiState.setValue(CouponViewModel.UserUiModel(autoTaskCard = (result as HttpHelper.Success<AutoTask>).data))
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.setValue(CouponViewModel.UserUiModel(showError = (result as HttpHelper.Error).exception.message))
        }
    }
}
