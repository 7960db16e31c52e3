/*
 * Ends the current user's membership in the session's group through the listener's model, which
 * supplies the session id, the isLord flag and the HTTP helper. Loading is shown on the main
 * thread, and the request runs on the caller's dispatcher. The result is then written to the
 * model's UI state on the main thread as either exitGroup or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 退出群聊（群主则解散群聊）
 */
class TeamSettingModelExitTeamConfirmClosure1x1(
    private val exitTeamListener: TeamSettingModelExitTeamClosure
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = exitTeamListener.model
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        var map = hashMapOf<String, String>()
        map["groupId"] = model.sessionId.toString()
        map["userId"] = userId.toString()
        // Only an isLord value of exactly true dissolves the group, while false or null both take
        // the exit path.
        val httpResult = if (model.isLord.value != true) {
            model.httpHelper.exitGroup(map)
        } else {
            model.httpHelper.dissolutionGroup(map)
        }

        withContext(Dispatchers.Main) {
            when (httpResult) {
                is HttpHelper.Success<*> -> model._uiState.value = TeamSettingUiModel(exitGroup = true)
                is HttpHelper.Error -> model._uiState.value = TeamSettingUiModel(showError = httpResult.exception.message)
            }
        }
    }
}
