/*
 * Turns a FriendHome.FriendData request outcome into the same FriendActiveModel state that the
 * friends-active update writes, so whichever of the two runs last decides what the UI shows.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.FriendHome
import com.cydario.main.ui.viewmodel.FriendActiveModel.FriendActiveUiModel

// Publishes the friends-of-type result; every other field keeps its default.
internal suspend fun updateFriendsOfType(
    result: HttpHelper<FriendHome.FriendData>,
    model: FriendActiveModel,
) {
    if (result is HttpHelper.Success) {
        model._uiState.value = FriendActiveUiModel(
            friendData = result.data,
        )
    } else if (result is HttpHelper.Error) {
        // The error path builds the same shape as the friends-active update's error path.
        model._uiState.value = FriendActiveUiModel(
            error = result.exception.message,
        )
    }
}
