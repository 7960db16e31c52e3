/*
 * Keeps the two latest click uptimes to tell whether a second click came too soon.
 */
package com.cydario.baselib.help

import android.os.SystemClock

/**
 * 防双击+防抖动
 */
object AifbdDoubleClickHelper {
    /**
     * 最近两次点击的时间
     */
    private val TIME_ARRAY = LongArray(2)
    val isOnDoubleClick: Boolean
        get() = isOnDoubleClick(800)

    private fun isOnDoubleClick(time: Int): Boolean {
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.size - 1)
        TIME_ARRAY[TIME_ARRAY.size - 1] = SystemClock.uptimeMillis()
        // True when the previous click was within time ms, e.g. 800.
        return TIME_ARRAY[0] >= SystemClock.uptimeMillis() - time
    }
}
