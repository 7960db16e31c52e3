/*
 * Maps score-detail results onto screen state for two view models: an extension for
 * IntegralViewModel and a plain function that takes an InviteViewModel.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.MyIntegralModel

internal fun IntegralViewModel.handleScoreDetail(result: HttpHelper<List<MyIntegralModel>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(getScoreDetail = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(showError = result.exception.message)
        }
    }
}

/**
 * Takes the target view model as an argument and writes its _uiState directly, so _uiState must be
 * visible from this package; the body makes no suspending calls of its own.
 */
internal suspend fun scoreDetailResult(result: HttpHelper<List<MyIntegralModel>>, viewModel: InviteViewModel) {
    when (result) {
        is HttpHelper.Success -> {
            // Replaces the whole state; only getScoreDetail is set, other fields take defaults.
            viewModel._uiState.value = InviteViewModel.UserUiModel(getScoreDetail = result.data)
        }
        is HttpHelper.Error -> {
            // exception.message can be null, leaving showError null.
            viewModel._uiState.value = InviteViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
