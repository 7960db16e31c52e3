/*
 * Sends an apply-invitation request by showing loading on the main thread, posting the map as a
 * JSON body and then publishing the result on the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamManagerViewModel.applyInvitationRequest(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        applyInvitationShowLoading()
    }
    val json = map.toJsonString()
    val requestBody = json.toJsonRequestBody()
    logv(json)
    // This network call runs on the caller's dispatcher, not on Main.
    val result = httpHelper.applyInvitation(requestBody)
    withContext(Dispatchers.Main) {
        applyInvitationShowResult(result)
    }
}
