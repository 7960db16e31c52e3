package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel

/**
 * The whole state is replaced, so a success clears any earlier showError.
 */
internal fun GroupFriendViewModel.applyGroupingResult(result: HttpHelper<List<GroupFriendModel>?>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = GroupFriendViewModel.FriendUiModel(getGrouping = result.data.orEmpty())
        }
        is HttpHelper.Error -> {
            _uiState.value = GroupFriendViewModel.FriendUiModel(showError = result.exception.message)
        }
    }
}
