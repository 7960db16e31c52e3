/*
 * Loads the group notice with the given map, then on the main dispatcher replaces the whole UI
 * state with a new model holding either the notice data or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamManagerViewModelGetGroupNoticeClosure(
    val viewModel: TeamManagerViewModel,
    val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val httpResult = viewModel.httpHelper.getGroupNotice(map)
        withContext(Dispatchers.Main) {
            // A result that is neither Success nor Error leaves the UI state unchanged.
            if(httpResult is HttpHelper.Success){
                viewModel._uiState.value = TeamManagerUiModel(getGroupNotice = httpResult.data)
            }else if(httpResult is HttpHelper.Error){
                // The message may be null.
                viewModel._uiState.value = TeamManagerUiModel(showError = httpResult.exception.message)
            }
        }
    }
}
