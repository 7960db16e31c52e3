/*
 * These are thread helpers: a main-Looper check, plus a dump of every live thread's name, id and
 * priority to the error log.
 */
package com.velretia.socket.thread

import android.os.Looper
import android.util.Log

object ThreadUtils {

    fun isMainThread(): Boolean = (Looper.getMainLooper() == Looper.myLooper())

    /**
     * 打印当前app运行状态下所有的线程
     */
    fun logThread() {
        val map = Thread.getAllStackTraces()
        Log.e("albertThreadDebug", "all start==============================================")
        for ((key, _)  in map) {
            // The value printed after the "thread:" label is the priority, not a thread reference.
            val log = "name:${key.name} id:${key.id} thread:${key.priority} end=========="
            Log.e("albertThreadDebug", log)
        }
        Log.e("albertThreadDebug", "all end==============================================")
    }
}
