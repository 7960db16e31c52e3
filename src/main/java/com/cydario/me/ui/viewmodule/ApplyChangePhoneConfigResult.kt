/*
 * Turns a change-phone config HTTP result into the account view model's UI state, replacing the
 * whole state object each time.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun applyChangePhoneConfigResult(viewModel: AccountManagerViewModel, result: HttpHelper<JsonObject>){
    // Each branch builds a fresh UserUiModel with one named field set; every other field takes its
    // constructor default.
    when(result){
        is HttpHelper.Success -> {
            viewModel._uiState.value = AccountManagerViewModel.UserUiModel(getChangePhoneConfig = result.data)
        }
        is HttpHelper.Error -> viewModel._uiState.value = AccountManagerViewModel.UserUiModel(showError = result.exception.message)
    }
}
