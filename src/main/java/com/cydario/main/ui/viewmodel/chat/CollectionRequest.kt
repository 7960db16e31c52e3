/*
 * Serializes the collection parameters to JSON, logs them, and sends them as the body of
 * httpHelper.collection. It then applies the result on the main thread together with the original
 * map.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.requestCollection(map: Map<String, Any>) {
    val json = map.toJsonString()
    json.logv()
    val body = json.toJsonRequestBody()
    val result = httpHelper.collection(body)
    withContext(Dispatchers.Main) {
        applyCollectionResult(result, map)
    }
}
