/*
 * Marked internal so moveEmojiRank in another file can call it. Success sets moveEmojiRank, and an
 * error sets showError from the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel.UiModel

internal fun ManageEmoticonViewModel.applyMoveEmojiRankResult(result: HttpHelper<Any?>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = UiModel(moveEmojiRank = true)
        is HttpHelper.Error -> _uiState.value = UiModel(showError = result.exception.message)
    }
}
