/*
 * Submits a personal-data change for the logged-in user and publishes success or the error message
 * as a fresh UI state on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.http.core.HttpHelper

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MineViewModel.requestModifyPersonalData(map: HashMap<String,String>){
    // Mutates the caller's map, overwriting any supplied id with the login id.
    map["id"] = ConfigOptions.getLoginId()
    when (val result = httpHelper.modifyPersonalData(map)) {
        is HttpHelper.Success -> {
            // 在 UI 更新前，确保在主线程上执行
            withContext(Dispatchers.Main) {
                // Only a nicknameEmoji change is copied into the cached user and saved; other keys
                // update nothing locally.
                if (map.containsKey("nicknameEmoji")){
                    this@requestModifyPersonalData.user?.nicknameEmoji = map["nicknameEmoji"]
                    user?.updateUserInfo()
                }
                _uiState.value = MineViewModel.UserUiModel(modifyPersonalData = true)
            }
        }
        is HttpHelper.Error -> {
            // 同样，确保在主线程上更新 UI
            withContext(Dispatchers.Main) {
                _uiState.value = MineViewModel.UserUiModel(showError = result.exception.message)
            }
        }
    }
}
