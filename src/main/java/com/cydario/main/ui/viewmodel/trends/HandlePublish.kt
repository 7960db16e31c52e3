/*
 * Turns the publish request's reply into UI state: success with data sets the publish flag, and
 * failure carries the exception message.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper

internal fun TrendsViewModel.handlePublish(result: HttpHelper<Any?>) {
    when (result) {
        is HttpHelper.Success -> {
            // A null payload on success sets no state at all.
            result.data?.apply {
                _uiState.value = TrendsViewModel.TrendsUiModel(
                    publish = true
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
