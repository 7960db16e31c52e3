/*
 * Creates a new group. It signals the start on the main thread, then sends the map as a JSON
 * request body through httpHelper. The response goes to invitationNewGroupResult, also on the main
 * thread.
 */
package com.cydario.main.ui.viewmodel.team

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody
import java.util.HashMap

/**
 * 创建新群
 */
private suspend fun TeamSettingModel.invitationNewGroup(map:HashMap<String, String>) {
    httpHelper.run {
        withContext(Dispatchers.Main) { invitationNewGroupStart() }
        invitationNewGroup(map.toJsonRequestBody()).apply {
            withContext(Dispatchers.Main) { invitationNewGroupResult(this) }
        }
    }
}
