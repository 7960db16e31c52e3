/*
 * Maps an enroll result onto _uiState, and each branch writes a fresh FindUiModel.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper

class DkEnrollUiUpdate(
    private val result: HttpHelper<Any>,
    private val viewModel: FindViewModel
) {

    fun update() {
        // The Success payload is discarded and only dkEnroll = true is published.
        if (result is HttpHelper.Success) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(dkEnroll = true)
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(showError2 = result.exception.message)
        }
    }
}
