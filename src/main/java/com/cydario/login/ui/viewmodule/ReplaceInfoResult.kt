/*
 * Maps a rebind response onto a new UI state, which replaces the previous state.
 */
package com.cydario.login.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

fun SignViewModel.replaceInfoResult(result: HttpHelper<Any?>) {
    // Success data that is not a JsonObject becomes a null replaceInfo, and any other result kind
    // leaves the state unchanged.
    if (result is HttpHelper.Success) {
        //换绑成功
        _uiState.value = UserUiModel(replaceInfo = result.data as? JsonObject)
    } else if (result is HttpHelper.Error) {
        //换绑错误
        _uiState.value = UserUiModel(showError = result.exception.message)

    }
}
