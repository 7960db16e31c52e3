/*
 * Handles a WebSocket open callback as a callable action. The socket is accepted only if it was
 * opened for the current loginId and is still the manager's current socket. For an accepted
 * socket, it cancels the handshake timeout, starts the heartbeat on that socket and notifies the
 * manager that it is connected.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.log.logw
import okhttp3.Response
import okhttp3.WebSocket

internal class ConnectOnOpenAction(
    private val userId: String,
    private val manager: EMConnectionManager,
    private val webSocket: WebSocket,
    private val response: Response
) : () -> Unit {
    override fun invoke() {
        // A userId mismatch returns without closing the socket, unlike the replaced-socket case
        // below.
        if (userId != manager.loginId) {
            logw("-----stale onOpen ignored(userId mismatch) socket=${System.identityHashCode(webSocket)}------", tag = "Connect")
            return
        }
        // A socket that was replaced meanwhile is closed
        if (manager.currentSocket !== webSocket) {
            logw("-----stale onOpen ignored(socket replaced) socket=${System.identityHashCode(webSocket)}------", tag = "Connect")
            // The superseded socket is closed instead of only being ignored, so it does not stay
            // open beside the current one.
            manager.close(webSocket)
            return
        }
        logw("-----IM connection successful $userId，code=${response.code} socket=${System.identityHashCode(webSocket)}------", tag = "Connect")
        manager.handshakeTimeout?.cancel(false)
        manager.handshakeTimeout = null
        manager.startHeartbeat(webSocket)
        manager.notifyConnected()
    }
}
