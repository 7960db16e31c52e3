/*
 * Maps the outcome of a group class list request onto the FindViewModel UI state, each time
 * replacing it with a new FindUiModel that holds either the list or the error message.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.applyGroupClassResult(helper: HttpHelper<List<TeamClsModel>>) {
    // Any other HttpHelper state leaves the current UI state untouched.
    when (helper) {
        is HttpHelper.Error ->
            _uiState.value = FindUiModel(
                showError4 = helper.exception.message
            )
        is HttpHelper.Success -> _uiState.value = FindUiModel(
            groupClass = helper.data
        )
        else -> {}
    }
}
