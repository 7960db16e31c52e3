/*
 * Turns the cancellation request's HttpHelper result into one UserUiModel set on the view model's
 * _uiState, so observers see either the cancellation type that succeeded or the error message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

class SecuritySetViewModelCancellationAccount2Closure1x2(
    val outer: SecuritySetViewModelCancellationAccount2Closure,
    val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val helper = result
        // A result that is neither Success nor Error leaves _uiState unchanged.
        when(helper){
            is HttpHelper.Success -> outer.viewModel._uiState.value = SecuritySetViewModel.UserUiModel(cancellationAccount = outer.type)
            is HttpHelper.Error -> outer.viewModel._uiState.value = SecuritySetViewModel.UserUiModel(showError = helper.exception.message)
        }
    }
}
