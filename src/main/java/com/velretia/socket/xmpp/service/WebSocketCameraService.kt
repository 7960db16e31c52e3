/*
 * Service variant chosen when only the camera permission is granted.
 */
package com.velretia.socket.xmpp.service

class WebSocketCameraService : BaseWebSocketService()
