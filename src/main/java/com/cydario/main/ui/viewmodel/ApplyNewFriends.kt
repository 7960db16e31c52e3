/*
 * Maps a new-friends request result into UI state: success publishes the list, which may be null
 * or hold null entries, and failure publishes the error message.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.model.NewsFriendModel
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 处理新朋友列表请求结果
 * 
 * @param result 请求结果
 * @param viewModel ViewModel实例
 */
internal fun applyNewFriends(result: HttpHelper<List<NewsFriendModel?>?>, viewModel: UserInfoViewModel) {
    when (result) {
        is HttpHelper.Success -> viewModel._uiState.value =
            UserInfoViewModel.FriendUiModel(getNewFriends = result.data)
        is HttpHelper.Error -> viewModel._uiState.value =
            UserInfoViewModel.FriendUiModel(showError = result.exception.message)
    }
}
