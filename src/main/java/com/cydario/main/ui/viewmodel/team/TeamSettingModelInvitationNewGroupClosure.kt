/*
 * Runs the invitationNewGroup request for a TeamSettingModel and hands its result to
 * InvitationNewGroupResult on the Main dispatcher.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toJsonRequestBody
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamSettingModelInvitationNewGroupClosure(
    val model: TeamSettingModel,
    private val map: HashMap<String, Any>
) {

    suspend fun invoke() {
        withContext(Dispatchers.Main) {
            // This Main-dispatcher step completes before the request is sent, because withContext
            // suspends until its block returns.
            TeamSettingModelInvitationNewGroupClosure1x1(model).invoke(this)
        }

        // The request itself runs on the caller's dispatcher, with the map passed through
        // toJsonRequestBody.
        val result = model.httpHelper.invitationNewGroup(map.toJsonRequestBody())
        withContext(Dispatchers.Main) {
            InvitationNewGroupResult(this@TeamSettingModelInvitationNewGroupClosure, result).update()
        }
    }
}
