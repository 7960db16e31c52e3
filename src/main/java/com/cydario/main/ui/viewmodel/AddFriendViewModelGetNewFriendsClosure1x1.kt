/*
 * Takes an HttpHelper result that was already fetched and turns it into a FriendUiModel. It makes
 * no request and switches no dispatcher, so it writes _uiState on whatever context runs it.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.model.NewsFriendModel
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the result of loading new friend applications to the UI state.
 */
class AddFriendViewModelGetNewFriendsClosure1x1(
    private val viewModel: AddFriendViewModel,
    private val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (result) {
            is HttpHelper.Success<*> -> {
                // The cast checks only that data is a List or null; element types are erased, so
                // they go unchecked.
                viewModel._uiState.value = AddFriendViewModel.FriendUiModel(
                    getNewFriends = result.data as List<NewsFriendModel?>?
                )
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value = AddFriendViewModel.FriendUiModel(
                    showError = result.exception.message
                )
            }
            else -> {}
        }
    }
}
