/*
 * Fetches the strange-friends list through httpHelper using the view model's map, optionally
 * showing a loading state first, then publishes the data or the error as a new FindUiModel.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 方法名: strangeFriendsRequest
*/
internal suspend fun FindViewModel.strangeFriendsRequest(isDialog: Boolean) {
    if (isDialog) {
        withContext(Dispatchers.Main) {
            strangeFriendsLoading()
        }
    }
    val result = httpHelper.strangeFriends(map)
    // Writes to _uiState happen on Main, and each branch replaces the previous state wholesale.
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> _uiState.value = FindViewModel.FindUiModel(
                strangeFriends = result.data
            )
            is HttpHelper.Error -> _uiState.value = FindViewModel.FindUiModel(
                showError3 = result.exception.message
            )
        }
    }
}
