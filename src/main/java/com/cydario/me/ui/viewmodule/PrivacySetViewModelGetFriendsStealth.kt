/*
 * Loads one of two server lists with the caller's parameters, choosing the endpoint by type, and
 * posts the result or error as UI state on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * 获取好友隐身列表，type 为 1 时获取语音视频列表
 */
suspend fun PrivacySetViewModel.getFriendsStealth(type: Int, parms: HashMap<String, String>) {
    // Only type 1 picks the voice and video list, and any other value, such as 2, picks the
    // stealth list; either result fills getFriendsStealth.
    val blacklist = if (type == 1) {
        httpHelper.getVoiceAndVideo(parms)
    } else {
        httpHelper.getFriendsStealth(parms)
    }
    withContext(Dispatchers.Main) {
        when (blacklist) {
            is HttpHelper.Success -> {
                _uiState.value = UserUiModel(
                    getFriendsStealth = blacklist.data
                )
            }
            is HttpHelper.Error -> {
                _uiState.value = UserUiModel(
                    showError = blacklist.exception.message
                )
            }
        }
    }
}
