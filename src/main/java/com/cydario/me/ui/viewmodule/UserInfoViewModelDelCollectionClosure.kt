/*
 * Deletes a collection entry as a suspend block. It switches to the main thread to show loading,
 * then sends the delete request with the given map. It then switches back to Main to replace the
 * view model's shared UI state with either a success flag or the error message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the loading state, deletes a collection entry and publishes the outcome on the main thread.
 */
class UserInfoViewModelDelCollectionClosure(
    private val model: UserInfoViewModel,
    private val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        // Runs on the caller's dispatcher, between the two main-thread hops.
        val httpResult = model.httpHelper.delCollection(map = map)
        withContext(Dispatchers.Main) {
            when (httpResult) {
                is HttpHelper.Success -> {
                    model._uiState.value = UserInfoViewModel.MineUiModel(delCollectionResult = true)
                }
                is HttpHelper.Error -> {
                    model._uiState.value = UserInfoViewModel.MineUiModel(showError = httpResult.exception.message)
                }
            }
        }
    }
}
