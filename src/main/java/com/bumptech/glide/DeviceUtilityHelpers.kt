package com.bumptech.glide

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times shown on list rows (conversations, @-mentions, important messages): today as the time of
 * day with its part of the day (凌晨/上午/下午/晚上), yesterday and the day before by name, a day
 * of this week as its weekday, older ones as the date.
 */
object DeviceUtilityHelpers {

    @JvmStatic
    fun formatShortTimestamp(timeMillis: Long): String {
        val date = Date(timeMillis)
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val todayStart = today.timeInMillis
        val day = 86_400_000L
        val calendar = Calendar.getInstance().apply { time = date }
        return when {
            timeMillis >= todayStart -> {
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val part = when {
                    hour < 5 -> "凌晨"
                    hour < 12 -> "上午"
                    hour < 18 -> "下午"
                    else -> "晚上"
                }
                part + " " + SimpleDateFormat(if (hour < 12) "KK:mm" else "hh:mm", Locale.CHINA).format(date)
            }
            timeMillis >= todayStart - day -> "昨天"
            timeMillis >= todayStart - 2 * day -> "前天"
            calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR) ->
                arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[calendar.get(Calendar.DAY_OF_WEEK) - 1]
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        }
    }
}
