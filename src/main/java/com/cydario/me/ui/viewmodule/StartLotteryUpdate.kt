/*
 * Maps the result of starting a lottery onto ObiViewModel's UI state when invoked. Success exposes
 * the prize info, and failure exposes the exception message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.PrizeInfoModel
import kotlinx.coroutines.CoroutineScope

internal class StartLotteryUpdate(
    private val result: HttpHelper<PrizeInfoModel>,
    private val viewModel: ObiViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val httpHelper = this.result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(prizeInfo = httpHelper.data)
            }
            is HttpHelper.Error -> {
                // Error also replaces the whole model, so any prizeInfo shown before is reset to
                // its default.
                viewModel._uiState.value = ObiViewModel.ObiUiModel(showError = httpHelper.exception.message)
            }
            else -> {}
        }
    }
}
