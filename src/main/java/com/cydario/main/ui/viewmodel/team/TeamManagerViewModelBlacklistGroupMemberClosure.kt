/*
 * Blacklists a group member from a suspend block. On the main thread it first shows the loading
 * state. It then sends the map as a JSON request body through the view model's HTTP helper. Back
 * on the main thread it writes the outcome into the view model's UI state.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamManagerViewModelBlacklistGroupMemberClosure(
    private val model: TeamManagerViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        val helper: HttpHelper<Any> = model.httpHelper.blacklistGroupMember(map.toJsonRequestBody())
        withContext(Dispatchers.Main) {
            when (helper) {
                is HttpHelper.Success -> {
                    // A new UI model is built with only this flag set, so nothing from the
                    // previous state carries over.
                    model._uiState.value = TeamManagerViewModel.TeamManagerUiModel(blacklistGroupMember = true)
                }
                is HttpHelper.Error -> {
                    model._uiState.value = TeamManagerViewModel.TeamManagerUiModel(showError = helper.exception.message)
                }
            }
        }
    }
}
