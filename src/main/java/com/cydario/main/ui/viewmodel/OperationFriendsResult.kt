/*
 * Maps a friend-operation result to UI state: Success sets friendsSuccess, Error carries the
 * exception message, and any other result does nothing.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel

internal suspend fun UserInfoViewModel.operationFriendsResult(
    result: HttpHelper<*>,
    map: HashMap<String, String>,
    userId: String?
) {
    if (result is HttpHelper.Success) {
        // The user is reloaded only when state is "1" and userId is not blank, and this happens
        // before the success state is set.
        if (map["state"] == "1") {
            if (!userId.isNullOrBlank()) {
                getUser()
            }
        }
        // 修改成功
        _uiState.value = FriendUiModel(friendsSuccess = true)
    } else if (result is HttpHelper.Error) {
        // 错误
        _uiState.value = FriendUiModel(showError = result.exception.message)
    }
}
