/*
 * Service variant chosen when neither camera nor microphone permission is granted.
 */
package com.velretia.socket.xmpp.service

class WebSocketUnauthorizedService : BaseWebSocketService()
