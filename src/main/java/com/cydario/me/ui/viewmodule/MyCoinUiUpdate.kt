/*
 * Maps a coin request result onto a new UserUiModel in _uiState, holding either the data or the
 * error message.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

fun InviteViewModel.myCoinUiUpdate(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success<JsonObject> -> {
            // Each update replaces the whole model, so any field not set here takes its default.
            _uiState.value = InviteViewModel.UserUiModel(
                myCoin = result.data
            )
        }
        is HttpHelper.Error -> {
            _uiState.value = InviteViewModel.UserUiModel(
                showError = result.exception.message,
            )
        }
    }
}
