/*
 * When run as a coroutine block, it shows loading through the view model of the enclosing closure.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.CoroutineScope

class TeamManagerViewModelModifyGroupMemberClosure1x1(
    val outer: TeamManagerViewModelModifyGroupMemberClosure
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.viewModel.showLoading()
    }
}
