/*
 * Puts the view model into its loading state: showLoading sets a UserUiModel with showProgress
 * true.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.CoroutineScope

class SecuritySetViewModelCancellationAccount2Closure1x1(
    val outer: SecuritySetViewModelCancellationAccount2Closure
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.viewModel.showLoading()
    }
}
