/*
 * Writes a PrizeNumVo list result into ObiViewModel's UI state when invoked. The CoroutineScope
 * argument goes unused.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.PrizeNumVo
import kotlinx.coroutines.CoroutineScope

internal class SurplusShareUpdate(
    private val result: HttpHelper<List<PrizeNumVo>>,
    private val viewModel: ObiViewModel
):suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val httpHelper = this.result) {
            is HttpHelper.Success -> {
                // An empty list still counts as Success and replaces the state. Other fields take
                // their defaults, and non-Success, non-Error results change nothing.
                viewModel._uiState.value = ObiViewModel.ObiUiModel(surplusShare = httpHelper.data)
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(showError = httpHelper.exception.message)
            }
            else -> {}
        }
    }
}
