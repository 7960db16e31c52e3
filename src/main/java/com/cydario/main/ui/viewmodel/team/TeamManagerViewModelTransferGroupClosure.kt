/*
 * Hands over group ownership: shows the view model's loading state on the main dispatcher, sends
 * the map of string pairs through the HTTP helper, and reports success or the error message as a
 * new TeamManagerUiModel.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 转让群主
 */
class TeamManagerViewModelTransferGroupClosure(
    val viewModel: TeamManagerViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.showLoading() }

        when (val result = viewModel.httpHelper.transferGroup(map)) {
            is HttpHelper.Success -> {
                withContext(Dispatchers.Main) {
                    // The state is replaced, not merged: the new model sets only transferGroup, so
                    // other fields take their defaults.
                    viewModel._uiState.value =
                        TeamManagerViewModel.TeamManagerUiModel(transferGroup = true)
                }
            }
            is HttpHelper.Error -> {
                withContext(Dispatchers.Main) {
                    viewModel._uiState.value =
                        TeamManagerViewModel.TeamManagerUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
