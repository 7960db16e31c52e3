/*
 * Maps the result of a shield request onto uiState, and ignores any result that is neither success
 * nor error.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel

internal fun MessageViewModel.applyShieldResult(result: HttpHelper<Any>, shieldState: Int) {
    when (result) {
        is HttpHelper.Success -> {
            // Publishes the caller's shieldState; the response body is never read.
            _uiState.value = MessageUiModel(shieldState = shieldState)
        }

        is HttpHelper.Error -> {
            _uiState.value = MessageUiModel(showError = result.exception.message)
        }

        else -> {}
    }
}
