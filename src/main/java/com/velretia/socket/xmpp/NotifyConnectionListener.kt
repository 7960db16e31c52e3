/*
 * Callbacks for connection events: connecting, connected, authenticated, closed, or closed with an
 * error text.
 */
package com.velretia.socket.xmpp

//通知链接监听
interface NotifyConnectionListener {
    fun notifyConnecting()
    fun notifyConnected()
    fun notifyAuthenticated()
    fun notifyConnectionClosed()
    fun notifyConnectionClosedOnError(err: String?)
}
