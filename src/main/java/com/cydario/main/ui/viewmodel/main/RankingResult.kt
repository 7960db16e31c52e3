/*
 * Turns a ranking operation result into a new FindUiModel, with rankingOp on success or the
 * exception message under showError.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.applyRankingResult(helper: HttpHelper<Any>) {
    // Other states change nothing.
    when (helper) {
        is HttpHelper.Error -> _uiState.value = FindUiModel(
            showError = helper.exception.message
        )
        is HttpHelper.Success -> _uiState.value = FindUiModel(
            rankingOp = true
        )
        else -> {}
    }
}
