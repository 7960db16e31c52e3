/*
 * Loads experience detail for the user level screen. It marks loading on the main thread, then
 * fetches through the view model's httpHelper on the caller's context. It then switches back to
 * Main and replaces _uiState with a new UserLevelUiModel that carries either the experience data
 * or the error message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.ExpDetailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLevelViewModelGetExperienceClosure(private val viewModel: UserLevelViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.startExperienceLoading() }
        val result = viewModel.httpHelper.getExperience()
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Each outcome builds a whole new model, so fields from any earlier state are
                    // not carried over.
                    viewModel._uiState.value =
                        UserLevelViewModel.UserLevelUiModel(getExperience = result.data as ExpDetailModel)
                }

                is HttpHelper.Error -> {
                    viewModel._uiState.value =
                        UserLevelViewModel.UserLevelUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
