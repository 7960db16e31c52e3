/*
 * Handles a WebSocket failure callback as a callable action. A failure from a socket that has been
 * replaced is only logged. For the current socket, it drops the pending handshake timeout and the
 * socket reference and stops the heartbeat. SSL, DNS and timeout errors also switch the host.
 * Unless the status is 0, it then asks the manager to reconnect.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import com.cydario.commonlib.http.HttpConfig
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.Response
import okhttp3.WebSocket

internal class ConnectOnFailureAction(
    private val manager: EMConnectionManager,
    private val webSocket: WebSocket,
    private val response: Response?,
    private val t: Throwable,
) : () -> Unit {
    override fun invoke() {
        // Callbacks from a socket that is no longer the current one are ignored
        if (manager.currentSocket !== webSocket) {
            // The identity hash serves only as a socket id in the log line.
            val oldSocketId: Int = System.identityHashCode(webSocket)
            val log =
                "------------stale onFailure ignored socket=$oldSocketId,${response?.code}:${t.javaClass}:${t.message}------------"
            logw(log, tag = "Connect")
            return
        }
        manager.handshakeTimeout?.cancel(false)
        manager.handshakeTimeout = null
        manager.currentSocket = null
        // When the failure came before any HTTP response, the code part prints as "null".
        val log = "------------connection exception,${response?.code}:${t.javaClass}:${t.message}------------"
        loge(log, tag = "Connect")
        // Network-level failures switch to another host
        if (t is SSLException || t is UnknownHostException || t is SocketTimeoutException) {
            HttpConfig.changeHost()
        }
        manager.stopHeartbeat()
        // A status of 0 skips both the reset and the reconnect, so that state survives a failure.
        // Any other value, including an existing -1, leads to reConnectInternal(false).
        if (manager.connectStatus.get() != 0) {
            manager.connectStatus.set(-1)
            manager.reConnectInternal(false)
        }
    }
}
