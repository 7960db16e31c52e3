/*
 * Fetches a page of group members with the given map: it runs a first view-model step on the main
 * dispatcher, makes the request in the caller's context, then passes the result to a second
 * main-dispatcher step.
 */
package com.cydario.main.ui.viewmodel.team

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamManagerViewModelGetGroupMemberInfoClosure(
    val viewModel: TeamManagerViewModel,
    val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, TeamManagerViewModelGetGroupMemberInfoClosure1x1(viewModel))

        val httpResult = viewModel.httpHelper.getGroupMemberPage(map)
        // The result is handed over on the main dispatcher.
        withContext(Dispatchers.Main, TeamManagerViewModelGetGroupMemberInfoClosure1x2(viewModel, httpResult))
    }
}
