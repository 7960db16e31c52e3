/*
 * Suspend block over a CoroutineScope that maps an HttpHelper result onto the closure's model by
 * writing a fresh FriendActiveUiModel into its _uiState.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

class FriendActiveModelDelFriendsClosure1x2(
    val delFriendsClosure: FriendActiveModelDelFriendsClosure,
    val result: HttpHelper<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = delFriendsClosure.model
        // A result that is neither Success nor Error matches neither branch, so _uiState keeps its
        // previous value.
        if (result is HttpHelper.Success) {
            model._uiState.value = FriendActiveModel.FriendActiveUiModel(delFriends = true)
        } else if (result is HttpHelper.Error) {
            model._uiState.value =
                FriendActiveModel.FriendActiveUiModel(showError = result.exception.message)
        }
    }
}
