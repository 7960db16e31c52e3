/*
 * Integer codes for IM connection phases: initial, page-triggered, reconnect-triggered.
 */
package com.velretia.socket.xmpp

object IMConnectStatus {

    /**
     * 初始化
     */
    const val INITIAL = -1

    /**
     * 页面触发的连接
     */
    const val PREPARING = 0

    /**
     * 重连触发
     */
    const val CONNECTING = 1
}
