/*
 * Sends a group create-or-edit request between two main-thread steps, running the HTTP call in the
 * caller's coroutine context and handing its result to the second step.
 */
package com.cydario.main.ui.viewmodel

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupFriendViewModelNewGroupingClosure(
    private val viewModel: GroupFriendViewModel,
    private val request: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, GroupFriendViewModelNewGroupingClosure1x1(viewModel))
        // A request without an "id" creates a new group, otherwise the existing one is edited
        val haha = if (!request.containsKey("id")) {
            viewModel.httpHelper.newGrouping(request)
        } else {
            viewModel.httpHelper.editGrouping(request)
        }
        // The request is copied into a fresh map, so the follow-up step works on its own snapshot
        // with nullable values allowed.
        withContext(Dispatchers.Main, GroupFriendViewModelNewGroupingClosure1x2(viewModel, haha, HashMap<String, Any?>(request)))
    }
}
