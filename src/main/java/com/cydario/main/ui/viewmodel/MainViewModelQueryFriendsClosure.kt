/*
 * Loads the current user's friends through the model's HTTP helper, then publishes either the data
 * or the error message to the view model's UI state on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModelQueryFriendsClosure(
        val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.getHttpHelper().queryFriends(hashMapOf("id" to getUserId()))
        // Each update posts a new MainUiModel, and any other result type posts nothing.
        withContext(Dispatchers.Main) {
            if (result is HttpHelper.Success) {
                model._uiState.setValue(MainViewModel.MainUiModel(mFriend = result.data))
            } else if (result is HttpHelper.Error) {
                model._uiState.setValue(MainViewModel.MainUiModel(showError = result.exception.message))
            }
        }
    }
}
