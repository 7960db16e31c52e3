package com.cydario.main.ui.viewmodel.chat

import com.google.gson.Gson
import com.cydario.commonlib.http.core.HttpHelper
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts the given map as a JSON body to the collection endpoint and publishes
 * the outcome to the view model's UI state on the main thread.
 */
class MessageViewModelCollectionClosure(
    private val viewModel: MessageViewModel,
    private val map: HashMap<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = Gson().toJson(map)
        Logger.d(json)
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        val result = viewModel.httpHelper.collection(requestBody)
        // The request runs on the caller's dispatcher; only the state write is moved to Main,
        // since _uiState is set with value, which expects the main thread.
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Each outcome replaces the whole UI model, so fields from an earlier state,
                    // such as a loaded chatSet, are not carried over.
                    viewModel._uiState.value = MessageViewModel.MessageUiModel(collection = true)
                }
                is HttpHelper.Error -> {
                    viewModel._uiState.value = MessageViewModel.MessageUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
