/*
 * Turns a login HTTP result into a fresh UI state: the user on success, an error on failure.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.HttpHelper

fun MineViewModel.showUserResult(result: HttpHelper<UserLogin>){
    if (result is HttpHelper.Success) {
        _uiState.value = MineViewModel.UserUiModel(user = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = MineViewModel.UserUiModel(showError = "")
    }
}
