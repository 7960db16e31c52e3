/*
 * Reports failed admin requests by replacing the view model's UI state with the error message; a
 * success changes nothing.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

/**
 * 处理管理员操作结果
 * 
 * @param result 请求结果
 * @param viewModel ViewModel实例
 */
internal fun applyAdminResult(result: HttpHelper<*>, viewModel: UserInfoViewModel) {
    if (result is HttpHelper.Error) {
        viewModel._uiState.value =
            UserInfoViewModel.FriendUiModel(adminError = result.exception.message)
    }
}
