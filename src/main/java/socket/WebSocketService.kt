package socket

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.orhanobut.logger.Logger
import com.velretia.socket.xmpp.notify.startForeground
import socket.db.model.ChatMessage
import socket.xmpp.NotifyConnectionListener
import socket.xmpp.XmppConnectionManager

/**
 * The older IM's chat service: MessageBuilder binds it (and starts it in the foreground) and sends through it.
 * It holds the connection (XmppConnectionManager), which logs in as soon as the service is created.
 */
class WebSocketService : Service(), NotifyConnectionListener {

    private var connection: XmppConnectionManager? = null
    private val binder = ServiceBinder()

    inner class ServiceBinder : Binder() {
        val service: WebSocketService
            get() = this@WebSocketService
    }

    override fun onCreate() {
        super.onCreate()
        connection = XmppConnectionManager(this, this).apply {
            addMessageListener()
            login()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // started with startForegroundService, so the notification goes up at once
        startForeground()
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        connection?.logout()
        connection = null
        super.onDestroy()
    }

    /** Sends message (its chat is toUserId) over the connection. */
    fun sendMessage(toUserId: String, message: ChatMessage) {
        connection?.sendMessage(message)
    }

    fun reConnect() {
        connection?.reConnect()
    }

    fun logout() {
        connection?.logout()
    }

    override fun notifyAuthenticated() {
        Logger.d("IM authenticated")
    }

    override fun notifyConnected() {
        Logger.d("IM connected")
    }

    override fun notifyConnecting() {
        Logger.d("IM connecting")
    }

    override fun notifyConnectionClosed() {
        Logger.d("IM connection closed")
    }

    override fun notifyConnectionClosedOnError(err: String) {
        Logger.d("IM connection closed on error: $err")
    }
}
