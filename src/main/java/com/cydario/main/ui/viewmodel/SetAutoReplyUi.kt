/*
 * Reports the save result on _uiState: Success sets setAutoreplySetting, and Error carries the
 * exception's message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

/**
 * Other result types leave the state unchanged.
 */
fun AutoReplyViewModel.setAutoReplyUi(result: HttpHelper<*>) {
    if (result is HttpHelper.Success) {
        _uiState.value=AutoReplyViewModel.AutoReplyUiModel(setAutoreplySetting = true)
    } else if (result is HttpHelper.Error) {
        _uiState.value=AutoReplyViewModel.AutoReplyUiModel(showError = result.exception.message)
    }
}
