/*
 * Writes leveled logs to Logcat and forwards errors and warnings to NetLogger. A level fixed
 * lazily from BaseApp.isDebuggable gates the Logcat calls of the message overloads; d, i and v
 * reach Logcat only, while e and w also send text to NetLogger at any level. The Throwable forms
 * of w skip cancellations.
 */
package com.cydario.commonlib.helper.logger

import android.database.SQLException
import android.util.Log

import com.cydario.baselib.BaseApp

import netlog.NetLogger

import java.io.IOException
import java.util.concurrent.CancellationException

object LogUtilBase {
    private const val mTag = "LogUtils"
    /**
     * Debuggable builds get 5, which passes every check; other builds get 0, which passes none, so
     * only NetLogger output remains.
     */
    private val mDebuggable: Int by lazy {
        if (BaseApp.isDebuggable) LEVEL_VERBOSE else LEVEL_NONE
    }

    /**
     * 获取tag
     */
    private fun getTag(tag: Any): String = if (tag is String) tag else tag::class.java.simpleName

    /**
     * 调试日志
     */
    fun d(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_DEBUG) {
            Log.d(mTag, msg)
        }
    }


    /**
     * 错误日志
     */
    fun e(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_ERROR) {
            Log.e(mTag, msg)
        }
        // Errors reach NetLogger with a "==>" prefix even when Logcat output is off.
        NetLogger.getInstance().log("==>$msg")
    }

    /**
     * 信息日志
     */
    fun i(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_INFO) {
            Log.i(mTag, msg)
        }
    }

    /**
     * 异常处理
     */
    fun uncaughtException(tr: Throwable) {
        // Goes through w, so cancellations are dropped rather than reported.
        w(tr)
    }

    /**
     * 详细信息
     */
    fun v(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_VERBOSE) {
            Log.v(mTag, msg)
        }
    }

    /**
     * 警告日志
     */
    fun w(msg: String?) {
        if (msg.isNullOrEmpty()) return

        if (mDebuggable >= LEVEL_WARN) {
            Log.w(mTag, msg)
        }

        // Unlike the tagged form and the error overloads, this sends the message without the "==>"
        // prefix.
        NetLogger.getInstance().log(msg)
    }

    /* 自定义Tag　*/

    fun d(tag: Any, msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_DEBUG) {
            // A String tag is used as is; any other object is replaced by its class's simple name.
            Log.d(getTag(tag), msg)
        }
    }

    fun e(tag: Any, msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_ERROR) {
            Log.e(getTag(tag), msg)
        }
        NetLogger.getInstance().log("==>$msg")
    }

    fun i(tag: Any, msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_INFO) {
            Log.i(getTag(tag), msg)
        }
    }

    fun v(tag: Any, msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_VERBOSE) {
            Log.v(getTag(tag), msg)
        }
    }


    fun w(tag: Any, msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mDebuggable >= LEVEL_WARN) {
            Log.w(getTag(tag), msg)
        }
        NetLogger.getInstance().log("==>$msg")
    }

    private const val LEVEL_NONE = 0
    private const val LEVEL_ERROR = 1
    private const val LEVEL_WARN = 2
    private const val LEVEL_INFO = 3
    private const val LEVEL_DEBUG = 4
    private const val LEVEL_VERBOSE = 5

    /**
     * 打印ERROR 的信息
     */
    fun e(tr: Throwable) {
        // Passing null for the message skips the Logcat line, leaving the stack trace print and
        // the NetLogger entry.
        e(
            null,
            tr
        )
    }

    /**
     * 打印ERROR 的信息
     */
    fun w(tr: Throwable) {
        // Matched by type or by message text, so differently typed exceptions with those messages
        // are skipped too.
        if (tr is CancellationException || tr.message?.contains("Canceled") == true  || tr.message?.contains("Job was cancelled") == true) {
            return
        }
        // These types get the full stack trace in NetLogger; others get only class name and
        // message, and print their trace locally.
        if (tr is SQLException || tr is NullPointerException || tr is IndexOutOfBoundsException) {
            NetLogger.getInstance().log("==>Exception：${tr.stackTraceToString()}")
        } else {
            NetLogger.getInstance().log("==>Exception：${tr.javaClass.canonicalName}\n${tr.message}")
            tr.printStackTrace()
        }

    }

    fun e(msg: String?, tr: Throwable) {
        msg?.let {
            Log.e(mTag, it)
        }
        tr.printStackTrace()
        NetLogger.getInstance().log("==>Exception：msg=${msg}\n${tr.javaClass.canonicalName}\n${tr.message}")
    }

    /**
     * 打印ERROR 的信息
     */
    fun w(tag: String, tr: Throwable) {
        if (tr is CancellationException) {
            return
        }
        // Only IOExceptions are matched on "Canceled" here, unlike w(tr), and "Job was cancelled"
        // is not checked.
        if ((tr is IOException) && (tr.message?.contains("Canceled") == true)) {
            return
        }
        if (tr is SQLException || tr is NullPointerException || tr is IndexOutOfBoundsException) {
            NetLogger.getInstance().log("==>Exception,tag=$tag：${tr.stackTraceToString()}")
        } else {
            NetLogger.getInstance().log("==>Exception,tag=$tag：${tr.javaClass.canonicalName}\n${tr.message}")
            tr.printStackTrace()
        }
    }

}
