/*
 * Turns a ranking request's HttpHelper result into new leaderboard UI state. Success sets
 * rankingOp, and an error publishes the exception message as showError.
 */
package com.cydario.commonlib.uikit.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

internal fun updateRankingState(viewModel: LeaderBoardViewModel, result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> {
            viewModel._uiState.value =
                LeaderBoardViewModel.UserLevelUiModel(rankingOp = true)
        }

        is HttpHelper.Error -> {
            viewModel._uiState.value =
                LeaderBoardViewModel.UserLevelUiModel(showError = result.exception.message)
        }

    }
}
