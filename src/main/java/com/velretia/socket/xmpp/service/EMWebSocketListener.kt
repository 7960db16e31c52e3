/*
 * Empty OkHttp WebSocketListener subclass holding a user id and an id; it overrides no callbacks.
 */
package com.velretia.socket.xmpp.service

import okhttp3.WebSocketListener

class EMWebSocketListener(val userId:String,val id: Int): WebSocketListener(){



}
