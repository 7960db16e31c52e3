/*
 * Extension that hands an offline-message batch for ownerId to EMHandlerMessage, passing the
 * calling coroutine scope along.
 */
package com.velretia.socket.xmpp.http

import com.velretia.socket.model.OfflineMsg
import com.velretia.socket.xmpp.service.EMHandlerMessage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.batchOfflineMsgs(list: List<OfflineMsg>, ownerId: String) {
    EMHandlerMessage.doBatchInTransMainOffMsg(this, list, ownerId)
}
