/*
 * Turns a user-appeal response into a fresh UserUiModel on _uiState: success stores the JSON data
 * and failure stores only the exception message, so each call replaces the whole earlier state.
 */
package com.cydario.login.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

internal fun SignViewModel.getUserAppealBodyUi(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value =
                UserUiModel(getUserAppeal = result.data)
        }
        is HttpHelper.Error -> {
            _uiState.value =
                UserUiModel(
                    showError = (result.exception.message)
                )
        }
    }
}
