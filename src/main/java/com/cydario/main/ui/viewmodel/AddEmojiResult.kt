/*
 * Turns an add-emoji HTTP result into a new UiModel. Success sets addEmoji, and an error sets
 * showError to the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel.UiModel

private fun ManageEmoticonViewModel.applyAddEmojiResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = UiModel(addEmoji = true)
        is HttpHelper.Error -> _uiState.value = UiModel(showError = result.exception.message)
    }
}
