/*
 * Acts as a suspend callback that takes a finished HttpHelper result and writes a new UiModel into
 * the outer closure's view model state.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

class ManageEmoticonViewModelDeleteEmojiClosure1x1(
    private val outer: ManageEmoticonViewModelDeleteEmojiClosure,
    private val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    // Publishes the outcome of the delete request to the UI state
    override suspend fun invoke(scope: CoroutineScope) {
        // On success, only the updateEmoji flag is set; the response payload is never read.
        if (result is HttpHelper.Success<*>) {
            outer.viewModel._uiState.value = ManageEmoticonViewModel.UiModel(updateEmoji = true)
        } else if (result is HttpHelper.Error) {
            outer.viewModel._uiState.value = ManageEmoticonViewModel.UiModel(showError = result.exception.message)
        }
    }
}
