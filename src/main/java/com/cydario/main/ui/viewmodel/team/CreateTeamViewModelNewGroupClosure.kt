/*
 * Creates a team for CreateTeamViewModel by showing loading on Main, sending the form map through
 * httpHelper.newGroup, then replacing _uiState on Main with a TeamUiModel holding either the
 * created TeamModel or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.velretia.socket.xmpp.db.model.TeamModel

class CreateTeamViewModelNewGroupClosure(
    val viewModel: CreateTeamViewModel,
    val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.showLoading() }
        // Each value is converted with toString(), so an Int 5 is sent as "5"; mapValues builds a
        // new map, leaving the caller's map unchanged.
        val result = viewModel.httpHelper.newGroup(HashMap(map.mapValues { it.value.toString() }))
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Cast throws ClassCastException if the success payload is not a TeamModel;
                    // a missing payload publishes a state without createSucc.
                    viewModel._uiState.value = CreateTeamViewModel.TeamUiModel(createSucc = result.data as TeamModel?)
                }
                is HttpHelper.Error -> {
                    // Only the exception's message reaches the UI; the exception object itself is
                    // dropped.
                    viewModel._uiState.value = CreateTeamViewModel.TeamUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
