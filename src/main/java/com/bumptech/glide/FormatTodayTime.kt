package com.bumptech.glide

import com.velretia.socket.utils.TimeFormatUtils

/** A post's or message's time as the lists show it: the time of day today, else date and time. */
fun Long.formatTodayTime(): String = TimeFormatUtils.formatChatTime(this)

/**
 * A post's or comment's time on the moments lists: "今天HH:mm", "昨天HH:mm", "MM.dd HH:mm" this
 * year, "yyyy.MM.dd HH:mm" before; a time given in seconds (fewer than 13 digits) counts as now.
 */
fun Long.formatDayTime(): String {
    val now = java.util.Date()
    val date = if (toString().length < 13) now else java.util.Date(this)
    val calendar = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
    }
    val todayStart = calendar.time
    val yesterdayStart = java.util.Date(todayStart.time - 86_400_000L)
    val dateYear = java.util.Calendar.getInstance().apply { time = date }.get(java.util.Calendar.YEAR)
    val pattern = when {
        !date.before(todayStart) -> "今天HH:mm"
        !date.before(yesterdayStart) -> "昨天HH:mm"
        dateYear < calendar.get(java.util.Calendar.YEAR) -> "yyyy.MM.dd HH:mm"
        else -> "MM.dd HH:mm"
    }
    return java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(date)
}

/**
 * A sent batch's time (mass messages): the day as 今天/昨天/前天, a weekday within this week, else
 * "yyyy-MM-dd"; then the time "HH:mm". A time in seconds (fewer than 13 digits) counts as now.
 */
fun Long.formatDayLabelTime(): String {
    val now = java.util.Date()
    val date = if (toString().length < 13) now else java.util.Date(this)
    val todayStart = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
    }.time
    val day = 86_400_000L
    val dateCal = java.util.Calendar.getInstance().apply { time = date }
    val nowCal = java.util.Calendar.getInstance().apply { time = now }
    val yearDiff = dateCal.get(java.util.Calendar.YEAR) - nowCal.get(java.util.Calendar.YEAR)
    val sameWeek = dateCal.get(java.util.Calendar.WEEK_OF_YEAR) == nowCal.get(java.util.Calendar.WEEK_OF_YEAR) && when (yearDiff) {
        0 -> true
        1 -> nowCal.get(java.util.Calendar.MONTH) == java.util.Calendar.DECEMBER
        -1 -> dateCal.get(java.util.Calendar.MONTH) == java.util.Calendar.DECEMBER
        else -> false
    }
    val dayLabel = when {
        !date.before(todayStart) -> "今天"
        !date.before(java.util.Date(todayStart.time - day)) -> "昨天"
        !date.before(java.util.Date(todayStart.time - 2 * day)) -> "前天"
        sameWeek -> arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[dateCal.get(java.util.Calendar.DAY_OF_WEEK) - 1]
        else -> java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(date)
    }
    return dayLabel + " " + java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(date)
}

/** A friend request's time: "MM-dd HH:mm" from the last day of last year on, else "yyyy-MM-dd HH:mm". */
fun Long.formatRequestTime(): String {
    val date = java.util.Date(this)
    val yearStart = java.util.Calendar.getInstance().apply {
        set(get(java.util.Calendar.YEAR), java.util.Calendar.JANUARY, 0, 0, 0, 0)
        set(java.util.Calendar.MILLISECOND, 0)
    }.time
    val pattern = if (!date.before(yearStart)) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
    return java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date)
}
