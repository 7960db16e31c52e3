/*
 * Only calls showLoading on the view model and ignores the scope argument.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

class GroupFriendViewModelNewGroupingClosure1x1(private val viewModel: GroupFriendViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.showLoading()
    }
}
