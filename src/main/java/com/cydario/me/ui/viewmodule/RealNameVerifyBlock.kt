/*
 * Turns the field map into JSON, logs it, and sends it to realNameVerify, then passes the response
 * to realNameVerifyResult.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RealNameViewModel.realNameVerifyBlock(map: HashMap<String, String>) {

    val json = map.toJsonString()
    json.logv()

    val result = httpHelper.realNameVerify(json.toJsonRequestBody())

    // realNameVerifyResult writes _uiState, so it runs on Dispatchers.Main instead of the calling
    // dispatcher.
    withContext(Dispatchers.Main) {
        realNameVerifyResult(result)
    }

}
