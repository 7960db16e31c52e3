/*
 * Applies a coin-detail request result to ObiViewModel's UI state when invoked as a suspend
 * function. The CoroutineScope argument is not used.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.Coin
import kotlinx.coroutines.CoroutineScope

/**
 * 币明细回复
 */
internal class CoinDetailedUpdate(
    private val result: HttpHelper<List<Coin>>,
    private val viewModel: ObiViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val httpHelper = this.result) {
            is HttpHelper.Success -> {
                // Assigns a fresh model, so every field other than coinDetailed takes its default
                // value; Error does the same with showError.
                viewModel._uiState.value = ObiViewModel.ObiUiModel(coinDetailed = httpHelper.data)
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(showError = httpHelper.exception.message)
            }
            else -> {}
        }
    }
}
