/*
 * Callbacks for connection progress: connecting, connected, authenticated, closed, or failed.
 */
package socket.xmpp

interface NotifyConnectionListener {
    fun notifyConnecting()
    fun notifyConnected()
    fun notifyAuthenticated()
    fun notifyConnectionClosed()
    fun notifyConnectionClosedOnError(err: String)
}
