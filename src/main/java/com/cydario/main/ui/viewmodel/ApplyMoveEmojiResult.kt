/*
 * Gives the same mapping as applyMoveEmojiRankResult but for a non-null HttpHelper<Any>. Success
 * sets moveEmojiRank, and an error sets showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel.UiModel

private fun ManageEmoticonViewModel.applyMoveEmojiResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = UiModel(moveEmojiRank = true)
        is HttpHelper.Error -> _uiState.value = UiModel(showError = result.exception.message)
    }
}
