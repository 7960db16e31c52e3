/*
 * Sends the given text to the view model's verifyMsg endpoint as a JSON object with one "text"
 * key. It then passes the response to VerifyMsgResultUpdate on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyMsgRequest(private val content: String, private val model: EditGroupHoseViewModel) {

    suspend fun run() {
        val json = HashMap<String,String>().also {
            it["text"] = content
        }
        val body = json.toJsonString().toJsonRequestBody()
        // The call is awaited here, so the UI update below happens only after a result comes back.
        val result = model.httpHelper.verifyMsg(body)
        // UI state must be updated on the main thread
        withContext(Dispatchers.Main) {
            VerifyMsgResultUpdate(result, model).update()
        }
    }
}
