/*
 * Runs the welcome flow: it shows loading on the main thread, serializes the map into a JSON
 * request body, sends it, and then hands the result to PutWelcomeResultTask back on the main
 * thread.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.log.logi
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutWelcomeTask(private val map: HashMap<String, String>,private val viewModel:PrivacySetViewModel) {
    suspend fun execute(){
        // Loading starts before the network call, so the indicator is already up while the request
        // runs.
        withContext(Dispatchers.Main) {
            PutWelcomeLoadingTask(viewModel).execute()
        }
        val json = map.toJsonString()
        json.logi()
        val body = json.toJsonRequestBody()
        val result =  viewModel.httpHelper.putWelcome(body)
        withContext(Dispatchers.Main) {
            PutWelcomeResultTask(result,viewModel).execute()
        }
    }
}
