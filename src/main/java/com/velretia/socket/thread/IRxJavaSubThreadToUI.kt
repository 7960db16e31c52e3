/*
 * Pairs a callback that produces a T with one that consumes it.
 */
package com.velretia.socket.thread

/**
 * 说明：耗时接口【涉及U轨操作】
 *
 */
interface IRxJavaSubThreadToUI<T> {
    fun subThread(): T
    fun uiThread(result: T)
}
