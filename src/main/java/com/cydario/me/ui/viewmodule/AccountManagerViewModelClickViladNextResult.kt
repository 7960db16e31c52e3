/*
 * Applies the verification-step HTTP result: on success it stores any token from a JsonObject
 * response via putTokenTemp and flags verificationPhone, and on error it shows the exception
 * message.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.helper.ext.putTokenTemp
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.AccountManagerViewModel.UserUiModel

internal suspend fun AccountManagerViewModel.clickViladNextResult(helper: HttpHelper<Any>) {
    when (helper) {
        is HttpHelper.Success -> {
            val value = helper.data
            // The token is skipped when the data is not a JsonObject or has no token key, yet
            // verificationPhone is still set.
            if (value is JsonObject) {
                if (value.has("token")) {
                    putTokenTemp(value.get("token")?.asString)
                }
            }
            _uiState.value = UserUiModel(verificationPhone = true)
        }

        is HttpHelper.Error -> _uiState.value = UserUiModel(showError = helper.exception.message)
    }
}
