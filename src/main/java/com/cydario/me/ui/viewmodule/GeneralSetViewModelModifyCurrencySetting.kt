/*
 * Sends a general-settings change for the current user, then on the main thread publishes a
 * UserUiModel flagging success or carrying the error message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 通用设置
 */
internal suspend fun GeneralSetViewModel.modifyCurrencySetting(
    isDialog: Boolean,
    map: HashMap<String, String>
) {
    //显示加载对话框
    if (isDialog) {
        withContext(Dispatchers.Main) {
            showLoading()
        }
    }
    // This writes into the caller's map; a missing userId is sent as an empty string, replacing
    // any existing entry.
    map["userId"] = userId.orEmpty()
    val helper = httpHelper.modifyCurrencySetting(map)
    //切回主线程更新界面状态
    withContext(Dispatchers.Main) {
        when (helper) {
            is HttpHelper.Success -> {
                _uiState.value =
                    GeneralSetViewModel.UserUiModel(modifyCurrencySetting = true)
            }
            is HttpHelper.Error -> {
                _uiState.value =
                    GeneralSetViewModel.UserUiModel(showError = helper.exception.message)
            }
        }
    }
}
