/*
 * Publishes a fetched trends item as the detail UI state, or the failure message when the request
 * fails.
 */
package com.cydario.main.ui.viewmodel.trends

import com.velretia.socket.model.TrendsModel
import com.cydario.commonlib.http.core.HttpHelper

internal fun TrendsViewModel.updateTrendsDetail(result: HttpHelper<TrendsModel?>) {
    when (result) {
        is HttpHelper.Success -> {
            result.data?.apply {
                _uiState.value = TrendsViewModel.TrendsUiModel(
                    getTrendsDetail = this
                )
            }
        }

        is HttpHelper.Error -> {
            // Errors here go to showDetailError instead of showError, so the screen can handle a
            // detail failure on its own.
            _uiState.value = TrendsViewModel.TrendsUiModel(
                showDetailError = result.exception.message
            )
        }
    }
}
