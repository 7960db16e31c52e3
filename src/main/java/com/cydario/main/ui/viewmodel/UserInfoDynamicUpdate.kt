/*
 * Sets the friend UI state from the result: success stores the returned list as userInfoDynamic,
 * and error stores the exception message as showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

/**
 * 更新好友状态
 */
internal class UserInfoDynamicUpdate(
    private val result: HttpHelper<List<String>?>,
    private val viewModel: UserInfoViewModel
) {
    operator fun invoke() {
        if (result is HttpHelper.Success) {
            viewModel._uiState.value = UserInfoViewModel.FriendUiModel(userInfoDynamic = result.data)
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                UserInfoViewModel.FriendUiModel(showError = result.exception.message)
        }
    }
}
