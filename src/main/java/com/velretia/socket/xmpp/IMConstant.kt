/*
 * Integer codes for IM connection and offline-message states, plus a connection-attempt cap and
 * close/reset codes.
 */
package com.velretia.socket.xmpp

object IMConstant {

    /**
     * 已经连接
     */
    const val MSG_CONNECTED = 1
    /**
     * This 0 equals IMConnectStatus.PREPARING, so codes from the two objects must not be compared
     * with each other.
     */
    const val MSG_CONNECTING =0

    /**
     * 离线消息完成
     */
    const val MSG_PULL_FINISH_RECOVER = 2

    /**
     * 离线消息拉取中
     */
    const val MSG_PULL_ING_RECOVER = 3

    /**
     * 离线消息拉取完成
     */
    const val MSG_CONNECTED_RECOVER = 4


    /**
     * 连接关闭
     */
    const val MSG_CONNECTION_CLOSED = 5

    /**
     * 连接关闭错误
     */
    const val MSG_CONNECTION_CLOSED_ON_ERROR = 6

    /**
     * 网络中端
     */
    const val MSG_CONNECTION_NETWORK_CLOSE = 7

    /**
     * 最大连接次数
     */
    const val MSG_CONNECTION_COUNT_MAX = 20


    /**
     * 关闭原因
     */
    const val MSG_CONNECTION_CLOSED_CODE = 1000

    /**
     * 连接重置
     */
    const val MSG_CONNECTION_RESET_CODE = 55

}
