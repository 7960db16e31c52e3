/*
 * Service variant chosen when only the microphone permission is granted.
 */
package com.velretia.socket.xmpp.service

class WebSocketMicrophoneService : BaseWebSocketService()
