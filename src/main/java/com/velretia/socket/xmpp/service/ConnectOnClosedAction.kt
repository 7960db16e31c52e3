/*
 * Handles a WebSocket close callback as a callable action. If the closed socket is still the
 * manager's current socket, it clears that reference, logs the code and reason, stops the
 * heartbeat and sets the status to -1. For any other socket it only logs a warning.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import okhttp3.WebSocket

internal class ConnectOnClosedAction(
    private val manager: EMConnectionManager,
    private val webSocket: WebSocket,
    private val code: Int,
    private val reason: String
) : () -> Unit {
    override fun invoke() {
        // Callbacks from a socket that is no longer the current one are ignored
        if (manager.currentSocket !== webSocket) {
            val oldSocketId: Int = System.identityHashCode(this.webSocket)
            val log =
                "------------stale onClosed ignored socket=$oldSocketId,code=$code,$reason------------"
            logw(log, tag = "Connect")
            return
        }
        // Clearing the reference first makes any later callback for this socket fail the identity
        // check above. Unlike the failure action, no reconnect is requested here.
        manager.currentSocket = null
        val log = "------------Connect to Close:$code,$reason------------"
        loge(log, tag = "Connect")
        manager.stopHeartbeat()
        manager.connectStatus.set(-1)
    }
}
