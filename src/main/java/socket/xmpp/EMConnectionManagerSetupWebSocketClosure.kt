/*
 * A WebSocket client that reports its connection lifecycle to an EMConnectionManager and hands
 * incoming text frames to `manager.dispatchResponse`. Every callback reads or writes state shared
 * through the manager: `connectStatus` (this class sets 2 on close and 3 on error), `closeTime`
 * and the connect listener. Text messages pass through an unbounded channel to one coroutine, so
 * they are dispatched one at a time in arrival order, off the socket's own thread.
 */
package socket.xmpp

import com.cydario.commonlib.helper.ext.currentTimeMillis

import com.orhanobut.logger.Logger
import com.blankj.utilcode.util.LogUtils

import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ServerHandshake

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class EMConnectionManagerSetupWebSocketClosure(
    private val manager: EMConnectionManager,
    url: URI,
    draft: Draft
) : WebSocketClient(url, draft) {
    /**
     * With unlimited capacity, `trySend` in `onMessage` never fails for lack of room. The single
     * `for` loop consumes messages strictly in sequence.
     */
    private val responses = Channel<String>(Channel.UNLIMITED).also { channel ->
        CoroutineScope(Dispatchers.Default).launch {
            for (response in channel) manager.dispatchResponse(response)
        }
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Logger.d("IM连接断开: code=" + code + ",isOpen=" + manager.client?.isOpen)
        // Normal close code 1000 while already closed: shut down instead of reconnecting
        if (1000 == code && manager.connectStatus == 2) {
            manager.disconnect()
            manager.mConnectListener?.notifyConnectionClosed()
        } else {
            manager.reConnect()
            // A `closeTime` of 0 marks the first close in a run. Only that close records the time
            // and starts the timeout with `outTime`, so repeated closes during reconnecting don't
            // restart it.
            if (manager.closeTime == 0L) {
                manager.closeTime = currentTimeMillis()
                manager.startOutTime(manager.outTime)
            }
        }
        // This is set after either branch, so a later close with code 1000 takes the shutdown
        // path.
        manager.connectStatus = 2
    }

    override fun onError(ex: Exception) {
        LogUtils.e(ex.message, ex)
        Logger.d("IM连接错误: " + ex.message)
        manager.connectStatus = 3
        manager.updateSendMsgStatus()
        manager.mConnectListener?.notifyConnectionClosedOnError(ex.message + "")
    }

    override fun onMessage(message: String) {
        manager.notifyConnected()
        responses.trySend(message)
    }

    override fun onOpen(handshakedata: ServerHandshake) {
        manager.notifyConnected()
        Logger.d("------------IM连接成功------------")
    }

    override fun onWebsocketPong(conn: WebSocket?, frame: Framedata?) {
        super.onWebsocketPong(conn, frame)
        // Skips `notifyConnected` when the status is already 1, so routine pongs don't re-notify.
        if (manager.connectStatus != 1) {
            manager.notifyConnected()
        }
        Logger.d("---------------ping成功" + conn?.isOpen + "--------------------")
    }
}
