/*
 * Sends the examine settings map as a JSON body through the model's HTTP helper and saves the
 * current team locally on success, if a team is set, then hands the result to updateSetExamineUi.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setExamineRequest(
    map: HashMap<String, String>,
    model: TeamManagerViewModel,
) {
    val result = model.httpHelper.setExamine(map.toJsonString().toJsonRequestBody())
    if (result is HttpHelper.Success) {
        model.team?.let {
            GroupManager.instance.saveGroupLoc(it)
        }
    }
    // updateSetExamineUi writes model._uiState, so this switch keeps that write on the main
    // thread.
    withContext(Dispatchers.Main) {
        updateSetExamineUi(result, model)
    }
}
