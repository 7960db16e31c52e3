/*
 * Turns an image upload result into UI state: a success carries the returned JSON object, and an
 * error carries the exception message.
 */
package com.cydario.login.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

internal fun SignViewModel.uploadImgBodyUi(result: HttpHelper<JsonObject>) {
    if (result is HttpHelper.Success) {
        _uiState.value = UserUiModel(uploadImgSuccess = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = UserUiModel(showError = result.exception.message)
    }
}
