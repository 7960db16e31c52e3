/*
 * Declares one callback that takes no arguments and returns nothing.
 */
package com.velretia.socket.thread

/**
 * 说明：耗时接口【不涉及U轨操作】
 *
 */
interface IRxJavaSubThread {
    fun subThread()
}
