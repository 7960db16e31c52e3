/*
 * Fetches the user by the view model's userId and publishes it, switching to the main dispatcher
 * for every UI change.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.http.getUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理用户信息加载请求
 * 
 * @param viewModel ViewModel实例
 * @param isDialog 是否显示加载对话框
 */
internal suspend fun loadUser(viewModel: UserInfoViewModel, isDialog: Boolean) {
    if (isDialog) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
    }
    // Runs on the caller's dispatcher; a null user becomes a user error with an empty message.
    val user: User? = getUser(viewModel.userId)
    withContext(Dispatchers.Main) {
        if (user != null) {
            viewModel._uiState.value = UserInfoViewModel.FriendUiModel(user = user)
        } else {
            viewModel._uiState.value = UserInfoViewModel.FriendUiModel(showUserError = "")
        }
    }
}
