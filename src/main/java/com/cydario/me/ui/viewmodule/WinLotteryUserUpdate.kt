/*
 * Applies a WinLotteryModel request result to ObiViewModel's UI state when invoked as a suspend
 * (CoroutineScope) function. The scope is ignored.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.WinLotteryModel
import kotlinx.coroutines.CoroutineScope

internal class WinLotteryUserUpdate(
    private val result: HttpHelper<WinLotteryModel>,
    private val viewModel: ObiViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Success fills winLotteryUser, and Error fills showError with the exception message. Each
        // writes a new model, and other results change nothing.
        when (val httpHelper = this.result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(winLotteryUser = httpHelper.data)
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(showError = httpHelper.exception.message)
            }
            else -> {}
        }
    }
}
