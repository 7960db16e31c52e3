/*
 * Maps a group-count request result onto a new UI state holding either the count or the error
 * message.
 */
package com.cydario.main.ui.viewmodel.team

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.GroupListViewModel.GroupListUiModel

internal fun GroupListViewModel.applyGroupCountResult(result: HttpHelper<JsonObject?>) {
    // Any other result variant leaves the current state untouched.
    if (result is HttpHelper.Success) {
        _uiState.value = GroupListUiModel(groupCount = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = GroupListUiModel(showError = result.exception.message)
    }
}
