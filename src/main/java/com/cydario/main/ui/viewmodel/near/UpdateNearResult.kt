/*
 * Turns a modify result into a new UI state: success sets modifyNearData, and an error carries the
 * exception's message as showError.
 */
package com.cydario.main.ui.viewmodel.near

import com.cydario.commonlib.http.core.HttpHelper

internal fun NearbyViewModel.updateNearResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = NearbyViewModel.NearbyUiModel(modifyNearData = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = NearbyViewModel.NearbyUiModel(showError = result.exception.message)
        }
    }
}
