/*
 * Turns a sticky-request result into a new TrendsUiModel holding sticky, or one holding the error
 * message on failure.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper

internal fun stickyTrendsUpdate(result: HttpHelper<Any?>, model: TrendsViewModel, sticky: Int) {
    when (result) {
        is HttpHelper.Success -> result.data?.let {
            // Null success data skips this, leaving the state unchanged.
            model._uiState.value =
                TrendsViewModel.TrendsUiModel(stickyTrends = sticky)
        }

        is HttpHelper.Error -> model._uiState.value =
            TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}
