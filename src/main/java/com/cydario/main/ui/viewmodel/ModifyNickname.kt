/*
 * Changes a remark name by posting the caller's map as a JSON body. It shows loading on Main first
 * and refreshes chat info on success, then publishes a new FriendUiModel on Main.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 作用:修改备注名请求
 */
internal suspend fun UserInfoViewModel.modifyNicknameRequest(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val payload = map.toJsonRequestBody()
    val result = com.cydario.main.http.TeamRepository().modifyNickname(payload)

    // updateChatInfo runs before the switch to Main, so it finishes before the UI state is set.
    if (result is HttpHelper.Success<*>) {
        // 请求成功后更新聊天信息
        updateChatInfo(member)
    }

    withContext(Dispatchers.Main) {
        // Any result other than Success or Error leaves the UI state unchanged.
        when (result) {
            is HttpHelper.Success<*> -> _uiState.value = FriendUiModel(modifyNickname = true)
            is HttpHelper.Error -> _uiState.value = FriendUiModel(showError = result.exception.message)
            else -> {}
        }
    }
}
