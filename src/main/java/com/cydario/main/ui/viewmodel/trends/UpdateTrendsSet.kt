/*
 * Passes the trends-settings JSON from the server into UI state, or the error message when the
 * call fails.
 */
package com.cydario.main.ui.viewmodel.trends

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun TrendsViewModel.updateTrendsSet(result: HttpHelper<JsonObject?>) {
    when (result) {
        is HttpHelper.Success -> {
            // Only non-null JSON is published; a success with null data emits nothing.
            result.data?.apply {
                _uiState.value = TrendsViewModel.TrendsUiModel(
                    getTrendsSet = this
                )
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = TrendsViewModel.TrendsUiModel(
                showError = result.exception.message
            )
        }
    }
}
