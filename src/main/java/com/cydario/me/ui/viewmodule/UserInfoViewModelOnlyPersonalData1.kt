/*
 * Sends the changed profile fields to the server. Unlike the modify path, it leaves the local user
 * untouched and publishes the returned data in the UI state, and a failure publishes its error
 * message.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.UserInfoViewModel.MineUiModel
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserInfoViewModel.onlyPersonalData(
    isDialog: Boolean,
    map: HashMap<String, String>
) {
    if (isDialog) withContext(Dispatchers.Main) {
        showLoading()
    }
    // Replaces any id already in the map, and this changes the caller's map.
    map["id"] = ConfigOptions.loginId
    //将变化的信息字段存入map里然后调接口进行更新
    val jsonObject = httpHelper.modifyPersonalData(map)
    withContext(Dispatchers.Main) {
        when (jsonObject) {
            is HttpHelper.Success -> {
                _uiState.value = MineUiModel(
                    onlyPersonalData = jsonObject.data
                )
            }
            is HttpHelper.Error -> {
                _uiState.value = MineUiModel(
                    showError = jsonObject.exception.message
                )
            }
        }
    }
}
