/*
 * Deletes a welcome message by id on the server and reports the result through the view model's UI
 * state, switching to the main thread only to write it.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除欢迎语
 */
suspend fun PrivacySetViewModel.deleteWelcome(id: String) {
    val delWelcome = httpHelper.delWelcome(id)
    withContext(Dispatchers.Main) {
        when (delWelcome) {
            is HttpHelper.Success -> {
                // Success carries no data here, so the UI state gets only a true flag.
                _uiState.value = UserUiModel(
                    delWelcome = true
                )
            }
            is HttpHelper.Error -> {
                _uiState.value = UserUiModel(
                    showError = delWelcome.exception.message
                )
            }
        }
    }
}
