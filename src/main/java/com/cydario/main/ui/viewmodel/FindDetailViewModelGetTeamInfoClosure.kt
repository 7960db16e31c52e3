/*
 * Loads the group for the view model's userId. When isDialog is set, it first runs
 * FindDetailViewModelGetTeamInfoClosure1x1 on the main thread. It then awaits getGroup in the
 * caller's context and passes the result to FindDetailViewModelGetTeamInfoClosure1x2.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindDetailViewModelGetTeamInfoClosure(
    val viewModel: FindDetailViewModel,
    val isDialog: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isDialog){
            withContext(Dispatchers.Main, FindDetailViewModelGetTeamInfoClosure1x1(viewModel))
        }
        // The request sends userId under the groupId key, so the lookup uses the id of the profile
        // being viewed.
        val resultGroup = viewModel.httpHelper.getGroup(hashMapOf("groupId" to viewModel.userId))
        // The group result is handled on the main thread
        withContext(Dispatchers.Main, FindDetailViewModelGetTeamInfoClosure1x2(viewModel, resultGroup))
    }
}
