/*
 * Publishes the DkModel from a Success as getDkInfo, or an Error's exception message as
 * showError2, on the view model's _uiState.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.DkModel

class DkInfoUiUpdate(
    private val result: HttpHelper<DkModel>,
    private val viewModel: FindViewModel
) {

    fun update() {
        // Each assignment builds a new FindUiModel, so fields set by an earlier update fall back
        // to their defaults.
        if (result is HttpHelper.Success) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(getDkInfo = result.data)
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(showError2 = result.exception.message)
        }
    }
}
