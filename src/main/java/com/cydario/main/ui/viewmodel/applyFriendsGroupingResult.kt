/*
 * Maps a friends-grouping HTTP result onto the view model's UI state, replacing the whole state
 * each time.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.FriendsGroupingVo

internal fun GroupFriendViewModel.applyFriendsGroupingResult(result: HttpHelper<List<FriendsGroupingVo>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = GroupFriendViewModel.FriendUiModel(userDate = result.data)
        }
        is HttpHelper.Error -> {
            // On failure, only errorMsg is set from the exception message, and every other field
            // keeps its default.
            _uiState.value = GroupFriendViewModel.FriendUiModel(errorMsg = result.exception.message)
        }
    }
}
