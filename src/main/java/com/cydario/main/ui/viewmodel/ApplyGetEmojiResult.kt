/*
 * Publishes the fetched emojis in a new UiModel as a copy made by toMutableList, so the state
 * holds its own list. An error sets showError instead.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel.UiModel

private fun ManageEmoticonViewModel.applyGetEmojiResult(result: HttpHelper<List<CusEmojiModel>>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = UiModel(getEmoji = result.data.toMutableList())
        is HttpHelper.Error -> _uiState.value = UiModel(showError = result.exception.message)
    }
}
