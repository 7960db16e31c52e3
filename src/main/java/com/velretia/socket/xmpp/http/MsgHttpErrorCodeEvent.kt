/*
 * Callback receiving an HTTP error code and an optional error message.
 */
package com.velretia.socket.xmpp.http

/**
 * HTTP 错误码回调接口
 */
interface MsgHttpErrorCodeEvent {
    fun onCodeThrowable(code: Int, error: String?)
}
