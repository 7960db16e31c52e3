/*
 * Holds a message channel id and integer connection-state codes numbered 0 through 3.
 */
package com.cydario.commonlib.uikit

object IMConstant {
    const val MESSAGE_CHANNEL_ID = "ho_chat"

    /**
     * 连接状态
     */
    const val MSG_CONNECTING = 0

    const val MSG_CONNECTED = 1

    const val MSG_CONNECTION_CLOSED = 2

    const val MSG_CONNECTION_CLOSED_ON_ERROR = 3
}
