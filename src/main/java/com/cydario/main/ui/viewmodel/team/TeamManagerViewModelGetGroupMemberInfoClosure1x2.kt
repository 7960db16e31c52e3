/*
 * Turns an already-fetched HTTP result into UI state. A success publishes its data as the group
 * member list, and an error publishes its exception message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.db.model.Member
import kotlinx.coroutines.CoroutineScope

class TeamManagerViewModelGetGroupMemberInfoClosure1x2(
    private val model: TeamManagerViewModel,
    private val helper: HttpHelper<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The state is set without switching dispatcher, unlike the blacklist closures, which wrap
     * their updates in Dispatchers.Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (helper) {
            is HttpHelper.Success -> {
                model._uiState.value = TeamManagerViewModel.TeamManagerUiModel(
                    getGroupMemberInfo = helper.data as List<Member>?
                )
            }
            is HttpHelper.Error -> {
                model._uiState.value = TeamManagerViewModel.TeamManagerUiModel(showError = helper.exception.message)
            }
        }
    }
}
