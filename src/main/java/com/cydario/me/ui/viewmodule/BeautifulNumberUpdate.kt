/*
 * Publishes a beautiful-number string list as UI state: success passes its data as
 * beautifulNumber, error passes its exception message as showError, and other results change
 * nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

class BeautifulNumberUpdate(
    private val result: HttpHelper<List<String>>,
    private val viewModel: CouponViewModel) {
    operator fun invoke() {
        if (result is HttpHelper.Success) {
            viewModel._uiState.setValue(CouponViewModel.UserUiModel(beautifulNumber = (result as HttpHelper.Success<List<String>>).data))
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.setValue(CouponViewModel.UserUiModel(showError = (result as HttpHelper.Error).exception.message))
        }
    }
}
