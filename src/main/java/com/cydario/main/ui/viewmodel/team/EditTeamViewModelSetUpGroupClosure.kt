/*
 * Saves the team settings: sends the view model's map to setUpGroup, then on the main thread sets
 * the UI state to setUpGroup = true on success or to the error message on failure.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditTeamViewModelSetUpGroupClosure(
    private val viewModel: EditTeamViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The map is read when this runs, so it must already hold the settings.
        val data = viewModel.httpHelper.setUpGroup(viewModel.map)
        withContext(Dispatchers.Main) {
            when (data) {
                is HttpHelper.Success -> {
                    viewModel._uiState.value = EditTeamViewModel.EditTeamUiModel(setUpGroup = true)
                }
                is HttpHelper.Error -> {
                    viewModel._uiState.value =
                        EditTeamViewModel.EditTeamUiModel(showError = data.exception.message)
                }
            }
        }
    }
}
