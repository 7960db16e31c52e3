/*
 * Shows the view model's loading indicator in the calling coroutine's context.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.CoroutineScope

class TeamManagerViewModelGetGroupMemberInfoClosure1x1(
    private val model: TeamManagerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.showLoading()
    }
}
