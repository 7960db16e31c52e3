/*
 * Logs the appeal JSON, sends it as a JSON body with token and userId, then passes the result to
 * updateAppealState on the main thread.
 */
package com.cydario.login.ui.viewmodule

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignViewModel.userAppealBody(json: String, token: String, userId: String) {
    json.logv()
    val requestBody = json.toJsonRequestBody()
    val httpHelper = httpHelper.userAppeal(requestBody, token, userId)
    withContext(Dispatchers.Main) { updateAppealState(httpHelper) }
}
