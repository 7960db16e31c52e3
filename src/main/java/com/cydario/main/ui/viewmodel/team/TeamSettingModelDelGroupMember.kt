/*
 * Deletes group members over HTTP from a coroutine and switches to Main for every UI touch. On
 * success it lowers the team's cached member count, saves it and removes the member id locally. It
 * then publishes the removed ids or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.log.logi
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestDelGroupMember(map: HashMap<String, String>, model: TeamSettingModel, ids: Ref.ObjectRef<List<String>>) {
    // UI work runs on Main, while the request stays on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        model.showLoading()
    }
    val json = map.toJsonString()
    json.logi()
    val body = json.toJsonRequestBody()
    val result = model.httpHelper.delGroupMember(body)
    if (result is HttpHelper.Success && ids.element != null) {
        model.team?.let { team ->
            team.groupCount -= ids.element!!.size
            GroupManager.instance.saveGroupLoc(team)
            withContext(Dispatchers.Main) {
                model.setMemberCount(team.groupCount)
            }
        }
        GroupManager.instance.deleteMemberId(model.sessionId, map["groupUserId"].toString())
    }
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            model._uiState.value = TeamSettingModel.TeamSettingUiModel(delGroupMember = ids.element)
        } else if (result is HttpHelper.Error) {
            model._uiState.value = TeamSettingModel.TeamSettingUiModel(showError = result.exception.message)
        }
    }
}
