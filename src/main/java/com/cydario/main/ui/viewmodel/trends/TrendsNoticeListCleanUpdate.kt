/*
 * Turns a notice-list clean result into a new TrendsUiModel flagging the clean, or an error
 * message on failure.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper

internal fun trendsNoticeListCleanUpdate(result: HttpHelper<Any?>, model: TrendsViewModel) {
    when (result) {
        is HttpHelper.Success -> result.data?.let {
            // Null success data posts nothing.
            model._uiState.value =
                TrendsViewModel.TrendsUiModel(trendsNoticeListClean = true)
        }

        is HttpHelper.Error -> model._uiState.value =
            TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}
