/*
 * Turns an unlike result into a new TrendsUiModel flagging the unlike, or an error message on
 * failure.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper

internal fun unLikeTrendsUpdate(result: HttpHelper<Any?>, model: TrendsViewModel) {
    when (result) {
        is HttpHelper.Success -> result.data?.let {
            // Null success data posts nothing.
            model._uiState.value =
                TrendsViewModel.TrendsUiModel(unLikeTrends = true)
        }

        is HttpHelper.Error -> model._uiState.value =
            TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}
