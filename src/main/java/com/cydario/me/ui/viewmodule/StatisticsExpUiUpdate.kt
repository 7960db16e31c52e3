/*
 * Maps a statistics result onto a new UserUiModel in _uiState, setting either statisticsExp or the
 * exception's message.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

fun InviteViewModel.statisticsExpUiUpdate(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success<JsonObject> -> {
            _uiState.value = InviteViewModel.UserUiModel(
                statisticsExp = result.data
            )
        }
        is HttpHelper.Error -> {
            // The exception's message can be null, and it is passed on unchanged.
            _uiState.value = InviteViewModel.UserUiModel(
                showError = result.exception.message,
            )
        }
    }
}
