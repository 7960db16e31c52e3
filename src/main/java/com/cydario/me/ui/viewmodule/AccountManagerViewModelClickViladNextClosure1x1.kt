/*
 * Only shows the loading indicator, on whatever dispatcher the caller runs it.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.CoroutineScope

class AccountManagerViewModelClickViladNextClosure1x1(private val viewModel: AccountManagerViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
    }
}
