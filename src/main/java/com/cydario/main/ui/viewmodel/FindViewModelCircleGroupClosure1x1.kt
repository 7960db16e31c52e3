package com.cydario.main.ui.viewmodel

import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.CoroutineScope

import com.velretia.socket.xmpp.db.model.TeamModel

/**
 * Publishes the result of the circle group request to the view model's UI state.
 */
class FindViewModelCircleGroupClosure1x1(
    private val outer: FindViewModelCircleGroupClosure,
    private val result: HttpHelper<List<TeamModel>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the Success and Error cases change the state; any other result leaves _uiState as
        // it was.
        if (result is HttpHelper.Success) {
            // A fresh FindUiModel replaces the whole state, so fields other than circleGroup take
            // their constructor defaults, and circleGroup may be null.
            outer.model._uiState.value = FindViewModel.FindUiModel(circleGroup = result.data)
        } else if (result is HttpHelper.Error) {
            // This also replaces the state, so any circleGroup shown earlier is dropped in favour
            // of the error message.
            outer.model._uiState.value = FindViewModel.FindUiModel(showError = result.exception.message)
        }
    }
}
