/*
 * Loads the collection list as a suspend block. Back on the main thread, it replaces the view
 * model's shared UI state with either the returned data or the error message. Unlike the delete
 * path, it shows no loading state first.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the collection list and publishes it, or the error, on the main thread.
 */
class UserInfoViewModelGetCollectionClosure(
    private val model: UserInfoViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val httpResult = model.httpHelper.getCollection(map = map)
        withContext(Dispatchers.Main) {
            when (httpResult) {
                is HttpHelper.Success -> {
                    model._uiState.value = UserInfoViewModel.MineUiModel(getCollection = httpResult.data)
                }
                is HttpHelper.Error -> {
                    // The message may be null when the exception carries none.
                    model._uiState.value = UserInfoViewModel.MineUiModel(showError = httpResult.exception.message)
                }
            }
        }
    }
}
