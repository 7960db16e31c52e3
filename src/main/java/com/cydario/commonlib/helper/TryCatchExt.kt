/*
 * Wrappers around runCatching that log every failure except cancellation. The first two return the
 * Result; runCatchingWithResult unwraps it to the value.
 */
package com.cydario.commonlib.helper

import com.cydario.commonlib.helper.logger.LogUtilBase

import java.util.concurrent.CancellationException

/**
 * 执行代码块，失败时打印日志（CancellationException 除外）
 */

fun <T, R> T.runCatchingWithLog(block: T.() -> R) = runCatching(block).onFailure {
    //打印失败日志
    if (it !is CancellationException) {
        LogUtilBase.w(it)
    }
}

fun <R> runCatchingWithBlock(block: () -> R) = kotlin.runCatching(block).onFailure {
    //打印失败日志
    if (it !is CancellationException) {
        LogUtilBase.w(it)
    }
}

fun <T> runCatchingWithResult(block: () -> T) = kotlin.runCatching(block).onFailure {
    //打印失败日志
    if (it !is CancellationException) {
        LogUtilBase.w(it)
    }
}.getOrNull()
