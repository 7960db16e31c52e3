/*
 * Sends the changed profile fields to the server and reports the outcome through the UI state. The
 * request and the local user update run on the caller's dispatcher, while loading, state changes
 * and any user reload run on Main.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.UserInfoViewModel.MineUiModel
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserInfoViewModel.modifyPersonalData(isDialog: Boolean, map: HashMap<String, String>) {
    if (isDialog)
        withContext(Dispatchers.Main) {
            showLoading()
        }
    // Overwrites any id the caller put in the map with the logged-in id, and this changes the
    // caller's map.
    map["id"] = ConfigOptions.loginId
    //将变化的信息字段存入map里然后调接口进行更新
    val jsonObject = httpHelper.modifyPersonalData(map)
    if (jsonObject is HttpHelper.Success) {
        //请求成功后，更新本地的user信息
        user?.updateUserInfo()
    }
    withContext(Dispatchers.Main) {
        when (jsonObject) {
            is HttpHelper.Success -> {
                // Image changes reload the whole user instead of emitting a state, so a map with
                // only "nickname" emits modifyPersonalData = true.
                if (map.containsKey("portrait") || map.containsKey("bgPicture")) {
                    getUser()
                } else {
                    _uiState.value = MineUiModel(
                        modifyPersonalData = true
                    )
                }
            }
            is HttpHelper.Error -> {
                _uiState.value = MineUiModel(
                    showError = jsonObject.exception.message
                )
            }
        }
    }
}
