/*
 * Turns the user-group response into a fresh UI state on the main thread, carrying either the
 * group JSON or the error text.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the group info or the error message to the UI state.
 */
class MainViewModelGetUserGroupClosure1x1(
    val parent: MainViewModelGetUserGroupClosure,
    val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result is HttpHelper.Success) {
            // Builds a new MainUiModel with only groupInfo set; other fields take their defaults
            // and the previous state is replaced.
            parent.viewModel._uiState.value = MainViewModel.MainUiModel(
                groupInfo = result.data as JsonObject?,
            )
        } else if (result is HttpHelper.Error) {
            parent.viewModel._uiState.value = MainViewModel.MainUiModel(
                error = result.exception.message
            )
        }
    }
}
