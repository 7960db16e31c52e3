/*
 * Maps a price-config response to UI state: success publishes its data, possibly null, as
 * onlyCard; an error publishes its message; other results change nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.PriceConfig

infix fun HttpHelper<PriceConfig>.onlyCardUpdate(viewModel: CouponViewModel) {

    if (this is HttpHelper.Success<PriceConfig>) {

        viewModel._uiState.value = CouponViewModel.UserUiModel(
            onlyCard = data
        )
    } else if (this is HttpHelper.Error) {
        viewModel._uiState.value = CouponViewModel.UserUiModel(
            showError = exception.message
        )
    }
}
