/*
 * Turns a delete-emoji HTTP result into a new UiModel. Success sets updateEmoji, and an error sets
 * showError to the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel.UiModel

private fun ManageEmoticonViewModel.applyDeleteEmojiResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = UiModel(updateEmoji = true)
        is HttpHelper.Error -> _uiState.value = UiModel(showError = result.exception.message)
    }
}
