/*
 * Publishes an ObiConfig recharge result to ObiViewModel's UI state when invoked, using the result
 * and view model given at construction.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.ObiConfig
import kotlinx.coroutines.CoroutineScope

/**
 * 充值OBI回复
 */
internal class RechargeObiUpdate(
    private val result: HttpHelper<ObiConfig>,
    private val viewModel: ObiViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only Success and Error write state. Any other HttpHelper result falls through the empty
        // branch and leaves the current state in place.
        when (val httpHelper = this.result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(rechargeObi = httpHelper.data)
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(showError = httpHelper.exception.message)
            }
            else -> {}
        }
    }
}
