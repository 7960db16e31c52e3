/*
 * Publishes the user's trends settings as UI state on success, or the exception message on
 * failure.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.UserTrendsSet

internal fun TrendsViewModel.updateUserTrendsSet(result: HttpHelper<UserTrendsSet?>) {
    when (result) {
        is HttpHelper.Success -> {
            // A null result on success is ignored, so the previous UI state stays in place.
            result.data?.apply {
                _uiState.value = TrendsViewModel.TrendsUiModel(
                    getUserTrendsSet = this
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
