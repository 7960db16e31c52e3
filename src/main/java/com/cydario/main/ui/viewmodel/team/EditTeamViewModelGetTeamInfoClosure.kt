/*
 * Loads the team's group data for EditTeamViewModel: it calls getGroup with the team id, then on
 * the main thread replaces the view model's UI state with the returned JsonObject or the error
 * message.
 */
package com.cydario.main.ui.viewmodel.team

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditTeamViewModelGetTeamInfoClosure(
    private val viewModel: EditTeamViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map =
            hashMapOf("groupId" to (viewModel.team?.id.toString()))
        val data = viewModel.httpHelper.getGroup(map)
        // Only the state write is switched to the main dispatcher; the request runs in the
        // caller's context.
        withContext(Dispatchers.Main) {
            when (data) {
                is HttpHelper.Success -> {
                    viewModel._uiState.value =
                        EditTeamViewModel.EditTeamUiModel(getTeamInfo = data.data as JsonObject)
                }
                is HttpHelper.Error -> {
                    viewModel._uiState.value =
                        EditTeamViewModel.EditTeamUiModel(showError = data.exception.message)
                }
            }
        }
    }
}
