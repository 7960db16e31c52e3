/*
 * Turns the ID card upload response into UI state: success exposes the returned JsonObject as
 * uploadIdCard, failure exposes the exception message as showError.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun RealNameViewModel.uploadIdCardResult(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success -> {
            // A new model replaces the previous state entirely.
            _uiState.value = RealNameViewModel.UserUiModel(
                uploadIdCard = result.data
            )
        }

        is HttpHelper.Error -> {
            _uiState.value = RealNameViewModel.UserUiModel(
                showError = result.exception.message
            )
        }
    }
}
