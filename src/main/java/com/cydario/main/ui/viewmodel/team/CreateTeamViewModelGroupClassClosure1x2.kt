/*
 * Suspend function object that writes a finished HttpHelper result for a TeamClsModel list into
 * the view model's UI state.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TeamClsModel
import kotlinx.coroutines.CoroutineScope

class CreateTeamViewModelGroupClassClosure1x2(
    private val outer: CreateTeamViewModelGroupClassClosure,
    private val result: HttpHelper<List<TeamClsModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch replaces the whole state: success keeps only the list, error only the
        // exception message.
        when (result) {
            is HttpHelper.Success -> outer.viewModel._uiState.value = CreateTeamViewModel.TeamUiModel(groupClass = result.data)
            is HttpHelper.Error -> outer.viewModel._uiState.value = CreateTeamViewModel.TeamUiModel(showError = result.exception.message)
        }
    }
}
