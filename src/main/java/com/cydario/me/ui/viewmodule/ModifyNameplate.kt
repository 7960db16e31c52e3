/*
 * Sends a nameplate change through httpHelper and reacts to the result: success refreshes the user
 * info, and an Error result becomes an error message in the view model's UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PrivacySetViewModel.modifyNameplate(nameplate: Int) {
    val res = httpHelper.modifyNameplate(hashMapOf("nameplate" to nameplate.toString()))
    // Any non-Success result that is not an Error is ignored.
    when (res) {
        is HttpHelper.Success -> {
            user?.updateUserInfo()
            // 处理更新用户信息
        }
        else -> {
            // The UI state is assigned on the main dispatcher, because the request may finish on
            // another one.
            withContext(Dispatchers.Main) {
                if (res is HttpHelper.Error) {
                    _uiState.value = PrivacySetViewModel.UserUiModel(
                        showError = res.exception.message,
                    )
                }
            }
        }
    }
}
