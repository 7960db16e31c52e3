package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

/**
 * Each result replaces the whole UI state, so earlier fields are dropped.
 */
internal fun GroupFriendViewModel.applyDelGroupingResult(result: HttpHelper<*>) {
    when (result) {
        is HttpHelper.Success -> {
            // Only delGrouping is set; the other fields take their defaults.
            _uiState.value = GroupFriendViewModel.FriendUiModel(delGrouping = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = GroupFriendViewModel.FriendUiModel(showError = result.exception.message)
        }
    }
}
