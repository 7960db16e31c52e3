/*
 * Serializes a group-notice map of string pairs to JSON, logs it, and posts it as a JSON request
 * body through the view model's HTTP helper. The result becomes a new TeamManagerUiModel on the
 * view model's UI state, set on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel.team

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.google.gson.Gson
import com.cydario.commonlib.http.core.HttpHelper
import com.orhanobut.logger.Logger
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 群公告操作
 */
class TeamManagerViewModelOperationGroupNoticeClosure(
    val viewModel: TeamManagerViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = Gson().toJson(map)
        Logger.d(json)
        // The media type string is well formed, so toMediaTypeOrNull yields a JSON type rather
        // than null.
        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), json)
        when (val result = viewModel.httpHelper.operationGroupNotice(requestBody)) {
            is HttpHelper.Success -> {
                withContext(Dispatchers.Main) {
                    viewModel._uiState.value =
                        TeamManagerViewModel.TeamManagerUiModel(operationGroupNotice = true)
                }
            }
            is HttpHelper.Error -> {
                withContext(Dispatchers.Main) {
                    // The error state carries only the exception's message, which may be null.
                    viewModel._uiState.value =
                        TeamManagerViewModel.TeamManagerUiModel(
                            showError = result.exception.message
                        )
                }
            }
        }
    }
}
