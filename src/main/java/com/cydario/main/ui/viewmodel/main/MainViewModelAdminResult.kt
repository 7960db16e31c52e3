/*
 * Turns an admin request result into UI state. Success sets receiveAdmin, failure puts the
 * exception message into showError, and any other state is ignored.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper

internal fun MainViewModel.handleAdminResult(result: HttpHelper<Any?>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.setValue(MainViewModel.MainUiModel(receiveAdmin = true))
        }
        is HttpHelper.Error -> {
            _uiState.setValue(MainViewModel.MainUiModel(showError = result.exception.message))
        }
        else -> Unit
    }
}
