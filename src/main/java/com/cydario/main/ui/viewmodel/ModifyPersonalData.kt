/*
 * Updates profile or settings fields from the caller's map after adding the login id, and can show
 * loading first. On success it reloads the user through getUser; on error it publishes the
 * exception message.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改个人资料/用户设置等请求
 * @param isDialog 是否显示loading弹窗
 * @param map 参数集合
 */
internal suspend fun UserInfoViewModel.modifyPersonalDataRequest(
    isDialog: Boolean,
    map: HashMap<String, String>
) {
    if (isDialog) {
        withContext(Dispatchers.Main) { showLoading() }
    }
    // This writes into the caller's map and replaces any id it already holds.
    map["id"] = ConfigOptions.getLoginId()
    val result = httpHelper.modifyPersonalData(map)

    // Chat info is refreshed only when the map has a portrait key and the request succeeded.
    if (map.containsKey("portrait") && result is HttpHelper.Success) {
        updateChatInfo(member)
    }

    withContext(Dispatchers.Main) {
        // Any other result leaves the UI state as it is.
        when (result) {
            is HttpHelper.Success -> getUser()
            is HttpHelper.Error -> _uiState.value = FriendUiModel(showError = result.exception.message)
            else -> {}
        }
    }
}
