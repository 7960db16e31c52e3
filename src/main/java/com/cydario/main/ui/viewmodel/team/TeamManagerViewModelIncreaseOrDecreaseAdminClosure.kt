/*
 * Sends the admin increase-or-decrease request with the given map, showing loading on the main
 * dispatcher first. Afterwards, on the main dispatcher, it replaces the whole UI state with a
 * success flag or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamManagerViewModelIncreaseOrDecreaseAdminClosure(
    val viewModel: TeamManagerViewModel,
    val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is shown before the request suspends, so it is visible while the call runs.
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        val httpResult = viewModel.httpHelper.increaseOrDecreaseAdmin(map)
        withContext(Dispatchers.Main) {
            // Any other result type leaves the UI state untouched.
            if(httpResult is HttpHelper.Success){
                viewModel._uiState.value = TeamManagerUiModel(increaseOrDecreaseAdmin = true)
            }else if(httpResult is HttpHelper.Error){
                viewModel._uiState.value = TeamManagerUiModel(showError = httpResult.exception.message)
            }
        }
    }
}
