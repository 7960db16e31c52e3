package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.PrizeInfoModel
import kotlinx.coroutines.CoroutineScope

internal class PrizeInfoUpdate(
    private val result: HttpHelper<PrizeInfoModel>,
    private val viewModel: ObiViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Sets only myPrize in a fresh state, discarding earlier fields; an error puts its message in
     * userNickName.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (val httpHelper = this.result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(myPrize = httpHelper.data)
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value = ObiViewModel.ObiUiModel(userNickName = httpHelper.exception.message)
            }
            else -> {}
        }
    }
}
