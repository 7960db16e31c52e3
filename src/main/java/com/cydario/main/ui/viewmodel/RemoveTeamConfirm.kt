/*
 * Removes a group member: shows loading on the main dispatcher, sends the ids as JSON through
 * delGroupMember, then applies the result via RemoveTeamUpdate on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.getUserId
import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveTeamConfirm(
    private val viewModel: UserInfoViewModel
) {

    suspend operator fun invoke() {
        // Loading is shown before the request starts so it covers the whole wait.
        withContext(Dispatchers.Main) {
            RemoveTeamLoading(
                viewModel = viewModel
            ).invoke()
        }
        // groupId is turned into text so every value in the map is a String.
        val param = hashMapOf(
            "groupId" to viewModel.groupId.toString(),
            "groupUserId" to viewModel.userId,
            "id" to getUserId()
        )
        val requestBody = param.toJsonRequestBody()
        val result = viewModel.httpHelper.delGroupMember(requestBody)
        withContext(Dispatchers.Main) {
            RemoveTeamUpdate(
                result = result,
                viewModel = viewModel
            ).invoke()
        }
    }
}
