/*
 * Suspending block that sends the given map as a JSON body to modifyNickname and publishes the
 * outcome to the view model's UI state. Loading is shown on Main first, the request runs in the
 * caller's context, and the result is applied back on Main.
 */
package com.cydario.main.ui.viewmodel.team

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.google.gson.Gson
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.FriendUiModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class TeamMemberViewModelModifyNicknameClosure(
    val viewModel: TeamMemberViewModel,
    val map: HashMap<String, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // Gson turns each map entry into a JSON object field, and the same string is logged and
        // then sent.
        val gson = Gson().toJson(map)
        Logger.d(gson)
        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), gson)
        val result = viewModel.httpHelper.modifyNickname(requestBody)
        withContext(Dispatchers.Main) {
            // Each branch replaces the whole state with a fresh FriendUiModel, so only
            // modifyNickname or showError is set, and a result that is neither Success nor Error
            // leaves the state unchanged.
            if (result is HttpHelper.Success) {
                viewModel._uiState.value = FriendUiModel(modifyNickname = true)
            } else if (result is HttpHelper.Error) {
                viewModel._uiState.value = FriendUiModel(showError = result.exception.message)
            }
        }
    }
}
