/*
 * Publishes the JsonObject from a Success as enterSquare, or an Error's message as showError1, on
 * _uiState.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

class EnterSquareUiUpdate(
    private val result: HttpHelper<JsonObject>,
    private val viewModel: FindViewModel
) {
    fun update() {
        if (result is HttpHelper.Success) {
            // A Success whose data is null leaves the state unchanged, unlike the updaters that
            // publish their data directly.
            result.data?.let {
                viewModel._uiState.value =
                    FindViewModel.FindUiModel(enterSquare = it)
            }
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(showError1 = result.exception.message)
        }
    }
}
