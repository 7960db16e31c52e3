/*
 * Publishes a grouped beautiful-number result as UI state: success passes its data as
 * beautifulNumberNew, error passes its exception message as showError, and other results change
 * nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.LiangGroupModel

class BeautifulNumberNewUpdate(
    private val result: HttpHelper<List<LiangGroupModel>>,
    private val viewModel: CouponViewModel) {
    operator fun invoke() {
        if (result is HttpHelper.Success) {
            viewModel._uiState.setValue(CouponViewModel.UserUiModel(beautifulNumberNew = (result as HttpHelper.Success<MutableList<LiangGroupModel>>).data))
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.setValue(CouponViewModel.UserUiModel(showError = (result as HttpHelper.Error).exception.message))
        }
    }
}
