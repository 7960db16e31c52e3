/*
 * Removes members from a group: it shows the model's loading state on the main thread, posts the
 * map as a JSON body, and then publishes the outcome to the model's UI state on the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除群成员
 */
class TeamSettingModelDelGroupMemberClosure(
    private val model: TeamSettingModel,
    private val map: HashMap<String, String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        val result = model.httpHelper.delGroupMember(map.toJsonRequestBody())
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // A groupUserId of "a,b" yields the list ["a", "b"]. A missing or null key
                    // leaves the list null.
                    model._uiState.value = TeamSettingUiModel(delGroupMember = map["groupUserId"]?.split(","))
                }
                is HttpHelper.Error -> {
                    model._uiState.value = TeamSettingUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
