/*
 * Sends a member nickname change to the server as a JSON body. On success it stores the member
 * locally under sessionId. It then publishes a matching TeamSettingUiModel on the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.GroupManager
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody
import java.util.HashMap

/**
 * 修改成员昵称
 */
private suspend fun TeamSettingModel.modifyNickname(map: HashMap<String, String>) {
    httpHelper.run {
        //修改组成员昵称
        modifyNickname(map.toJsonRequestBody()).apply {
            // The member is saved only when the request succeeded and a member is present, and
            // this happens before the UI is updated.
            if (this is HttpHelper.Success && member != null) {
                GroupManager.getInstance().saveMember(member!!, sessionId)
            }

            withContext(Dispatchers.Main) {
                // this@apply is needed because a bare this inside withContext's block is the
                // CoroutineScope.
                if (this@apply is HttpHelper.Success) {
                    _uiState.value = TeamSettingUiModel(modifyNickname = true)
                } else if (this@apply is HttpHelper.Error) {
                    // A result that is neither Success nor Error leaves _uiState unchanged.
                    _uiState.value = TeamSettingUiModel(showError = exception.message)
                }
            }
        }
    }
}
