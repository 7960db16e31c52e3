/*
 * Turns a JsonObject request outcome into the FriendActiveModel's UI state by assigning a newly
 * built FriendActiveUiModel, so nothing from the previous state carries over.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.FriendActiveModel.FriendActiveUiModel

// Publishes the friends-active result; every other field keeps its default.
internal suspend fun updateFriendsActive(
    result: HttpHelper<JsonObject>,
    model: FriendActiveModel,
) {
    // A result that is neither Success nor Error leaves the current state unchanged.
    if (result is HttpHelper.Success) {
        model._uiState.value = FriendActiveUiModel(
            data = result.data
        )
    } else if (result is HttpHelper.Error) {
        model._uiState.value = FriendActiveUiModel(
            error = result.exception.message,
        )
    }
}
