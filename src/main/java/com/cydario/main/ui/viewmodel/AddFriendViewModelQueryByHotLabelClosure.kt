/*
 * Fetches hot labels for an AddFriendViewModel as a suspend function taking a CoroutineScope.
 * Loading is shown on the main dispatcher, the request runs in the caller's context, and the
 * outcome is written on the main dispatcher into the view model's _uiState.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.AddFriendViewModel.FriendUiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热门标签请求
 */
class AddFriendViewModelQueryByHotLabelClosure(
    private val viewModel: AddFriendViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.showLoading() }
        val result = viewModel.httpHelper.queryByHotLabel()
        withContext(Dispatchers.Main) { queryByHotLabelResult(result) }
    }

    /**
     * 热门标签结果
     * @param result 热门标签结果
     */
    private fun queryByHotLabelResult(result: HttpHelper<*>) {
        // Each outcome replaces the whole state with a new FriendUiModel that sets only hotLabel,
        // with the data cast to JsonObject, or only showError.
        when (result) {
            is HttpHelper.Success<*> -> viewModel._uiState.value = FriendUiModel(
                hotLabel = result.data as JsonObject
            )

            is HttpHelper.Error -> viewModel._uiState.value = FriendUiModel(
                showError = result.exception.message
            )
        }
    }
}
