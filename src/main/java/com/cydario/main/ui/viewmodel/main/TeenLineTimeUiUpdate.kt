/*
 * Publishes the possibly null JsonObject from a Success as getTeenLineTime on _uiState.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

class TeenLineTimeUiUpdate(
    private val result: HttpHelper<JsonObject?>,
    private val viewModel: FindViewModel
) {

    fun update() {
        // There is no Error branch, so a failed request leaves the state unchanged.
        if (result is HttpHelper.Success) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(getTeenLineTime = result.data)
        }
    }
}
