/*
 * Sends a group-member change, given as string pairs, through the view model's HTTP helper and
 * publishes the outcome on its UI state. A main-dispatcher step built from this closure runs
 * first, then the request, then a state update back on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改群成员
 */
class TeamManagerViewModelModifyGroupMemberClosure(
    val viewModel: TeamManagerViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until this step finishes, so the request below never starts before
        // it.
        withContext(Dispatchers.Main, TeamManagerViewModelModifyGroupMemberClosure1x1(this))

        when (val result = viewModel.httpHelper.modifyGroupMember(map)) {
            is HttpHelper.Success -> {
                withContext(Dispatchers.Main) {
                    viewModel._uiState.value =
                        TeamManagerViewModel.TeamManagerUiModel(modifyGroupMember = true)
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
