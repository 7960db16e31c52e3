/*
 * Maps a welcome request result to UI state: success sets putWelcome, error posts the exception
 * message, and any other result changes nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel

class PutWelcomeResultTask(private val result: HttpHelper<*>,private val viewModel:PrivacySetViewModel) {
    fun execute() {
        if (result is HttpHelper.Success) {
            // This replaces the whole state with a new UserUiModel instead of editing the previous
            // one.
            viewModel._uiState.value = UserUiModel(putWelcome = true)
        } else if(result is HttpHelper.Error){
            viewModel._uiState.value =
                UserUiModel(showError = result.exception.message)
        }
    }
}
