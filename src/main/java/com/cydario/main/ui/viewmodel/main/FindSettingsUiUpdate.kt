/*
 * Publishes the settings list from a Success as findSettings, or an Error's message as showError.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper

class FindSettingsUiUpdate(
    private val result: HttpHelper<List<Int>?>,
    private val viewModel: FindViewModel
) {
    fun update() {
        if (result is HttpHelper.Success) {
            // The data is typed List<Int>? and is published even when null, so a Success with no
            // body still replaces the whole state.
            viewModel._uiState.value =
                FindViewModel.FindUiModel(findSettings = result.data)
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(showError = result.exception.message)
        }
    }
}
