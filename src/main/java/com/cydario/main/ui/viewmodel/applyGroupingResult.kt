package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel

/**
 * The whole state is replaced, so a success clears any earlier errorMsg.
 */
internal fun GroupFriendViewModel.applyGroupingResult(result: HttpHelper<List<GroupFriendModel>>) {
    when (result) {
        is HttpHelper.Success -> {
            // The list is placed in stringDate, not userDate as in applyFriendsGroupingResult.
            _uiState.value = GroupFriendViewModel.FriendUiModel(stringDate = result.data)
        }
        is HttpHelper.Error -> {
            _uiState.value = GroupFriendViewModel.FriendUiModel(errorMsg = result.exception.message)
        }
    }
}
