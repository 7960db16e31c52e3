/*
 * Formats, parses and compares timestamps and date strings for display, mostly with Chinese labels
 * and patterns. DateUtils is a stateless object: each method builds its own Calendar or
 * SimpleDateFormat per call, so no formatter is shared between threads. Day-level comparisons go
 * through toDay, which maps a timestamp to a day index in the default time zone; isDayCompared and
 * the Long overload of getDiffDays build on it. The relative-time formatters read the clock
 * through the imported currentTimeMillis(), and the first two of them also call isToday before
 * falling back to dateString.
 */
package com.cydario.commonlib.helper

import android.annotation.SuppressLint
import android.text.format.DateFormat
import com.cydario.commonlib.helper.ext.currentTimeMillis
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DateUtils {

    private const val SECONDS_IN_DAY = 60 * 60 * 24

    /**
     * With SECONDS_IN_DAY at 86,400, this comes to 86,400,000, and it is a Long because of the
     * 1000L factor.
     */
    private const val MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY

    //HH:mm
    const val HH_MM = "HH:mm"

    //    yyyy-mm-dd
    const val YYYY_MM_DD = "yyyy-MM-dd"

    //    YYYY_MM_DD_HH_MM(yyyy-mm-dd hh:mm)
    const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"

    //    YYYY_MM_DD_HH_MM_SS(yyyy-mm-dd hh:mm:ss)
    const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

    /**
     * This is the Chinese-labelled year, month and day, followed directly by a time that includes
     * seconds.
     */
    const val _YYYY_MM_DD_HH_MM_SS = "yyyy年MM月dd日HH:mm:ss"

    //    _YYYY_MM_DD_HH_MM（yyyy年mm月dd日hh:mm）
    const val _YYYY_MM_DD_HH_MM = "yyyy年MM月dd日HH:mm"

    //    MM-dd HH:mm
    const val MM_DD_HH_MM = "MM-dd HH:mm"

    //    yyyy年MM月dd日
    const val _YYYY_MM_DD = "yyyy年MM月dd日"

    /**
     * 按 format 格式化时间戳，时间戳为 0 时返回空字符串
     */
    @JvmStatic
    fun dateString(dateTaken: Long, format: String = YYYY_MM_DD_HH_MM_SS): String {
        // A zero timestamp counts as "no value", so callers get an empty string instead of the
        // epoch.
        if (dateTaken == 0L) {
            return ""
        }
        // Android's DateFormat applies the pattern in the device's default time zone.
        return DateFormat.format(format, dateTaken).toString()
    }

    /**
     * 按 format 解析时间字符串为毫秒数，解析失败返回 0
     */
    @JvmStatic
    fun dateStringToMillis(dateTaken: String, format: String = YYYY_MM_DD_HH_MM_SS): Long {
        // The formatter uses the default locale and time zone, and a new one is built on each
        // call.
        val sdf = SimpleDateFormat(format)
        try {
            return sdf.parse(dateTaken)!!.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0L
        }
    }

    /**
     * Unlike dateString, this has no zero check, so 0 is formatted as the epoch.
     */
    fun dateStringDef(dateTaken: Long): String = DateFormat.format(YYYY_MM_DD_HH_MM, dateTaken).toString()

    // 按本地时区换算出的天序号
    private fun toDay(millis: Long): Long = (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY

    /**
     * 两个时间戳是否是同一天（本地时区）
     */
    @JvmStatic
    fun isDayCompared(time: Long, other: Long): Boolean = toDay(time) == toDay(other)

    /**
     * time 所在的天是否落在 start 与 end 两天之间（含两端，先后不限）
     */
    @JvmStatic
    fun isDayCompared(time: Long, start: Long, end: Long): Boolean {
        val day = toDay(time)
        // Taking the min and max of the two ends lets start and end come in either order.
        return day in minOf(toDay(start), toDay(end))..maxOf(toDay(start), toDay(end))
    }

    /**
     * 两个时间戳是否是同一年
     */
    @JvmStatic
    fun isYearCompared(time: Long, other: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = time }
        val b = Calendar.getInstance().apply { timeInMillis = other }
        // Both calendars use the default time zone, so the year is the local one.
        return a[Calendar.YEAR] == b[Calendar.YEAR]
    }

    /**
     * 毫秒时长转 mm:ss，满一小时为 HH:mm:ss
     */
    @JvmStatic
    fun getTime(millis: Long): String {
        val seconds = millis / 1000
        // The hour form starts at 3600 seconds. For example, 3,725,000 ms is 3725 s, giving
        // "01:02:05", while 65,000 ms gives "01:05". Leftover milliseconds are dropped.
        return if (seconds >= 3600) String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * 当前时间是否在 "HH:mm-HH:mm" 时段内；开始晚于结束时跨到次日。includeEnd 为 true 时结束那一分钟也算在内
     */
    @JvmStatic
    fun isTimeFrame(timeFrame: String?, includeEnd: Boolean): Boolean {
        // A null frame or one without exactly one "-" is rejected.
        val parts = timeFrame?.split("-") ?: return false
        if (parts.size != 2) return false
        val minutes = parts.map { p ->
            val hm = p.trim().split(":")
            // map is inline, so these returns leave isTimeFrame itself with false when a part is
            // not "H:m" or is not numeric.
            if (hm.size != 2) return false
            (hm[0].toIntOrNull() ?: return false) * 60 + (hm[1].toIntOrNull() ?: return false)
        }
        // Times are compared as minutes since local midnight.
        val now = Calendar.getInstance().apply { timeInMillis = currentTimeMillis() }
        val current = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]
        val start = minutes[0]
        val end = minutes[1]
        val beforeEnd: (Int) -> Boolean = { if (includeEnd) it <= end else it < end }
        // When start > end, the frame wraps past midnight. For example, "22:00-06:00" gives start
        // 1320 and end 360, so 23:00 (1380) and 05:00 (300) match and 12:00 (720) does not.
        return if (start <= end) current >= start && beforeEnd(current) else current >= start || beforeEnd(current)
    }

    /**
     * The current time is formatted in the default time zone with the given pattern.
     */
    @JvmStatic
    fun getCurData(format: String): String = SimpleDateFormat(format, Locale.CHINA).format(Date())


    /**
     * 计算两个日期间的天数
     */
    fun getDiffDays(startDate: String, endDate: String, format: String): Int {
        val sd = SimpleDateFormat(format,Locale.CHINA)
        var diff: Long
        try {
            // " 00:00:00" is appended to both inputs, so format must include that time part after
            // the date for parsing to succeed.
            val d1 = sd.parse("$startDate 00:00:00")
            val d2 = sd.parse("$endDate 00:00:00")

            diff = d2.time - d1.time
            // The integer division truncates toward zero, and a parse failure returns 0.
            diff /= 1000 * 60 * 60 * 24
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }

        return diff.toInt()
    }

    /**
     * 两个时间戳之间相隔的天数（按本地日期计）
     */
    fun getDiffDays(startMillis: Long, endMillis: Long): Int = (toDay(endMillis) - toDay(startMillis)).toInt()

    /**
     * Builds a numeric string from the current local time by joining year, 1-based month, day,
     * Calendar.HOUR (the 12-hour field), minute and second with no separators or padding.
     */
    fun getRecordDate(): String {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)//取年
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val minute = c.get(Calendar.MINUTE)
        val send = c.get(Calendar.SECOND)
        val hour = c.get(Calendar.HOUR)
        return "" + year + (month + 1) + day + hour + minute + send
    }

    //获得当天24点时间
    val endTime: Long
        get() {
            // Calendar.getInstance starts at now, and only the time-of-day fields are overwritten,
            // so the result is the last millisecond of today in the default time zone.
            val cal = Calendar.getInstance(Locale.CHINA)
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            val endTime = cal.time
            return endTime.time
        }

    //获得当天0点时间
    val startTime: Long
        get() {
            // The same approach as endTime, but it zeroes the time fields to get the first
            // millisecond of today.
            val cal = Calendar.getInstance(Locale.CHINA)
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val endTime = cal.time
            return endTime.time
        }

    /**
     * Return the week of date
     */
    fun getWeek(time: Long): String {
        // Only DAY_OF_WEEK decides the result.
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val numWeek = cal.get(Calendar.DAY_OF_WEEK)
        val week = when(numWeek){
            Calendar.SUNDAY-> "日"
            Calendar.MONDAY-> "一"
            Calendar.TUESDAY-> "二"
            Calendar.WEDNESDAY-> "三"
            Calendar.THURSDAY-> "四"
            Calendar.FRIDAY-> "五"
            else -> "六"
        }
        return week
    }

    /**
     * 如果是今天
     * 1分钟内返回空字符串
     * 超过1分钟，60分钟内显示：xx分钟前
     * 超过60分钟，24小时内显示：xx小时前
     * 超过24小时以上，显示：xx天前
     * 其他情况按 format 显示
     */
    fun convertTimeToFormat(timeStamp: Long, format: String = YYYY_MM_DD): String
    {
        var curTime = currentTimeMillis()
        // This is the elapsed time in seconds, and it is negative for future timestamps.
        var time = (curTime - timeStamp) / 1000
        var tempTime:Long = 0
        // Relative text is produced only when isToday holds. Any other timestamp, or one where
        // none of the ranges match (such as a negative elapsed time), is formatted with format.
        if (DateUtils.isToday(timeStamp)) {
            when {
                // Under one minute this gives an empty string. Otherwise this matches
                // convertTimeToFormat2, which shows "刚刚" instead.
                time in 0..(60 -1) -> return ""
                time in 60..(3600 -1) -> {
                    tempTime = time / 60
                    return "${tempTime}分钟前"
                }
                time in 3600..(86400 -1) -> {
                    tempTime = time / 3600
                    return "${tempTime}小时前"
                }
                time >= 86400 -> {
                    tempTime = time / 86400
                    return "${tempTime}天前"
                }
            }
        }
        return dateString(timeStamp, format)
    }

    /**
     * 如果是今天
     * 1分钟内显示：刚刚
     * 超过1分钟，60分钟内显示：yy分钟前
     * 超过60分钟，24小时内显示：yy小时前
     * 超过24小时以上，显示：yy天前
     * 其他情况按 format 显示
     */
    fun convertTimeToFormat2(timeStamp: Long, format: String = YYYY_MM_DD): String
    {
        var curTime = currentTimeMillis()
        var time = (curTime - timeStamp) / 1000
        var tempTime:Long = 0
        if (DateUtils.isToday(timeStamp)) {
            when {
                // This is the only place where it differs from convertTimeToFormat.
                time in 0..(60 -1) -> return "刚刚"
                time in 60..(3600 -1) -> {
                    tempTime = time / 60
                    return "${tempTime}分钟前"
                }
                time in 3600..(86400 -1) -> {
                    tempTime = time / 3600
                    return "${tempTime}小时前"
                }
                time >= 86400 -> {
                    tempTime = time / 86400
                    return "${tempTime}天前"
                }
            }
        }
        return dateString(timeStamp, format)
    }

    /**
     * 收藏时间：今天 HH:mm，昨天 "昨天HH:mm"，今年 MM.dd HH:mm，往年 yyyy.MM.dd HH:mm；不足 13 位的时间戳按现在算
     */
    @JvmStatic
    fun convertTimeToFormat4(timeStamp: Long): String {
        val now = Date()
        // A timestamp with fewer than 13 digits (seconds, or 0) is replaced by the current time.
        val date = if (timeStamp.toString().length < 13) Date(now.time) else Date(timeStamp)
        val calendar = Calendar.getInstance()
        // These steps turn the current moment into local midnight today, and yesterdayStart is
        // exactly 24 hours earlier.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val todayStart = calendar.time
        val yesterdayStart = Date(todayStart.time - MILLIS_IN_DAY)
        val pattern = when {
            // The checks run from newest to oldest, and anything at or after midnight today shows
            // only the time.
            !date.before(todayStart) -> "HH:mm"
            !date.before(yesterdayStart) -> "昨天HH:mm"
            // Date.year is an offset from 1900, but both sides use it, so the comparison still
            // separates earlier years.
            date.year < todayStart.year -> "yyyy.MM.dd HH:mm"
            else -> "MM.dd HH:mm"
        }
        // The chosen pattern is applied in the default time zone.
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }

    /**
     * How long ago, for a friend last seen online (the inactive-friends list): 刚刚, xx分钟前,
     * xx小时前, xx天前, xx个月前 (30 days), xx年前 (365 days).
     */
    fun convertTimeToFormat3(timeStamp: Long): String {
        // Unlike convertTimeToFormat, there is no same-day check. A month is 30 days and a year is
        // 365, so 45 days ago gives "1个月前", and future timestamps give "刚刚".
        val time = (currentTimeMillis() - timeStamp) / 1000
        return when {
            time < 60 -> "刚刚"
            time < 3600 -> "${time / 60}分钟前"
            time < 86400 -> "${time / 3600}小时前"
            time < 86400L * 30 -> "${time / 86400}天前"
            time < 86400L * 365 -> "${time / (86400L * 30)}个月前"
            else -> "${time / (86400L * 365)}年前"
        }
    }

    /**
     * @return 同一年时返回两者相差的天数，否则返回 -1
     */
    fun timeDef(timeStamp: Long, currentTimeMillis: Long): Int {
        var pre = Calendar.getInstance()
        pre.time = Date(currentTimeMillis)
        val cal = Calendar.getInstance()
        val date = Date()
        date.time = timeStamp
        cal.time = date
        // The result is the timestamp's day of year minus the reference's day of year, so a later
        // timestamp gives a positive value.
        return if (cal[Calendar.YEAR] != pre[Calendar.YEAR]) -1 else cal[Calendar.DAY_OF_YEAR] - pre[Calendar.DAY_OF_YEAR]
    }

    /**
     * @param timeStamp
     * @return 是否是今天
     */
    fun isToday(timeStamp: Long): Boolean {
        val curTime = currentTimeMillis()
        // These Date getters use the default time zone.
        val date = Date(curTime)

        //今天零点零分零秒的毫秒数
        val todayStartTime =
            curTime - (date.hours * 60 * 60 + date.minutes * 60 + date.seconds) * 1000
        val between = timeStamp - todayStartTime
        // This accepts the 24 hours after local midnight today. Midnight itself is excluded and
        // the next midnight is included.
        return between > 0 && between <= 24 * 60 * 60 * 1000
    }

    /**
     * Return the length in seconds between startTime and endTime.
     *
     * @param startTime start time
     * @param endTime   end time
     * @param format    date format
     * @return the length between startTime and endTime
     */
    fun getDiff(startTime: String, endTime: String, format: String): Long {
        val sd = SimpleDateFormat(format,Locale.CHINA)
        var result: Long = 0
        try {
            val date1 = sd.parse(startTime)
            val date2 = sd.parse(endTime)
            // Subtracting end from start makes the result positive when startTime is later. On a
            // parse failure, 0 is returned.
            val diff = date1.time - date2.time
            result = diff / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    fun getDiffHour(startTime: String, endTime: String, format: String): Int {
        val sd = SimpleDateFormat(format,Locale.CHINA)
        var result: Long = 0
        try {
            val date1 = sd.parse(startTime)
            val date2 = sd.parse(endTime)
            val diff = date1.time - date2.time
            // The integer division truncates whole hours toward zero, so a 90-minute gap gives 1.
            result = diff / (1000 * 3600)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result.toInt()
    }

    fun getDateByAddHour(datetime: String, hour: Int, format: String): String {
        val c = GregorianCalendar()
        val s = SimpleDateFormat(format,Locale.CHINA)
        try {
            val datetime1 = s.parse(datetime)
            c.time = datetime1
            // In Calendar.add, HOUR and HOUR_OF_DAY both shift the time by whole hours, with day
            // rollover.
            c.add(GregorianCalendar.HOUR, hour)
            return s.format(c.timeInMillis)
        } catch (ex: ParseException) {
            // If parsing fails, the input string is returned unchanged.
            return datetime
        }

    }

    /**
     * 时间戳转化为时间
     */
    fun timedate1(time: String): String
    {
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(pattern)
        var millis=0L
        // Ten or fewer characters are treated as seconds. For example, "1234567890" is multiplied
        // by 1000, while longer strings are taken as milliseconds. A non-numeric string throws
        // NumberFormatException.
        if(time.length<=10){
            millis = time.toLong()*1000
        }else{
            millis = time.toLong()
        }
        val date = sdf.format(Date(millis))
        return date.toString()
    }

    /**
     * 字符串格式转换
     *
     * @param str 待转换的字符串
     * @param oldFormat 字符串的原始模式
     * @param newFormat 字符串的目标模式
     *
     * @return 按照目标模式表示的源字符串表示，转换失败时，返回null
     */
    fun formatTime(str: String, oldFormat: String, newFormat: String): String? {
        val oldformat = SimpleDateFormat(oldFormat)
        val newformat = SimpleDateFormat(newFormat)
        try {
            // On a parse failure, control falls through to the null return.
            return newformat.format(oldformat.parse(str))
        } catch (pe: ParseException) {
            pe.printStackTrace()
        }

        return null
    }

    /**
     * 返回当前时间加 num 年后的毫秒数
     *
     * @return 毫秒数
     */
    fun getCurDataAgoYear(num: Int): Long {
        var calendar = Calendar.getInstance()
        // A negative num moves into the past, as the Ago in the name suggests.
        calendar.add(Calendar.YEAR, num)
        return calendar.timeInMillis
    }

    /**
     * 返回当前时间加 num 天后的毫秒数
     *
     * @return 毫秒数
     */
    fun getCurDataAgoDay(num: Int): Long {
        var calendar = Calendar.getInstance()
        // Calendar.add rolls month and year boundaries as needed.
        calendar.add(Calendar.DATE, num) // 日期加num
        return calendar.timeInMillis
    }

    /**
     * 时间比较
     * @param startTime
     * @param endTime
     * @param format
     * @return startTime 不晚于 endTime 时返回 true
     */
    fun toCompareTime(startTime:String,endTime:String,format: String):Boolean{

        // Unlike most methods here, this uses the default locale instead of Locale.CHINA.
        val sdf = SimpleDateFormat(format,Locale.getDefault())
        try {
            val d1 = sdf.parse(startTime)
            val date1 = d1.time

            val d2=sdf.parse(endTime)
            val date2 = d2.time
            return date1<=date2
        } catch (e: ParseException) {
            e.printStackTrace()
            // An unparsable input reports false, the same as "start is later".
            return false
        }
    }

    /**
     * 返回上个月的开始日期
     */
    fun lastMonthBeginDate(format: String): String {
        val sdf = SimpleDateFormat(format)
        var lastDate = Calendar.getInstance()
        // The month is shifted before the day is set to 1, so starting on the 31st still lands in
        // the previous month.
        lastDate.add(Calendar.MONTH, -1)//减一个月
        lastDate.set(Calendar.DATE, 1)//把日期设置为当月第一天
        return sdf.format(lastDate.time)
    }

    /**
     * 返回上个月的结束日期
     */
    fun lastMonthEndDate(format: String): String {
        val sdf = SimpleDateFormat(format)
        var lastDate = Calendar.getInstance()
        // Day 0 is normalised by the lenient Calendar to the last day of the previous month.
        lastDate.set(Calendar.DATE, 0)//把日期设置为上个月最后一天
        return sdf.format(lastDate.time)
    }

    /**
     * 获取年龄
     *
     * @param birthDay 生日
     * @return … 周岁
     * @throws Exception 异常：出生日期大于当前时间
     */
    @Throws(Exception::class)
    fun getAge(birthDay: Date): Int {
        val cal = Calendar.getInstance()

        // A birthday after now throws IllegalArgumentException rather than the Exception named in
        // @Throws.
        if (cal.time.before(birthDay)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }

        val yearNow = cal.get(Calendar.YEAR)
        val monthNow = cal.get(Calendar.MONTH)
        val dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH)

        cal.time = birthDay
        val yearBirth = cal.get(Calendar.YEAR)
        val monthBirth = cal.get(Calendar.MONTH)
        val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)

        var age = yearNow - yearBirth

        // The year difference is reduced by one when this year's birthday hasn't arrived. For
        // example, a birth date of month 5, day 20, checked on month 5, day 10, loses one year.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--
                }
            } else {
                // monthNow<monthBirth
                age--
            }
        }

        return age
    }

    @JvmStatic
    fun getNextMonthDays(argDate: String): Int {
        var date: Array<String>? = null

        // 判断传过来的日期格式.
        if (argDate.indexOf("/") > 0) {
            // The separator must appear after position 0. If both "/" and "-" are present, the "-"
            // split overwrites the "/" one.
            date = argDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        if (argDate.indexOf("-") > 0) {
            date = argDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        // 转换传过来的日期格式.
        val year = Integer.parseInt(date!![0])
        // Calendar months are 0-based, hence the -1.
        val month = Integer.parseInt(date[1]) - 1
        val day = Integer.parseInt(date[2])
        // 定义计算当月的天数.
        val day_of_month = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        val c = GregorianCalendar(year, month, day)
        // Moving to day 1 first keeps the month increment from overflowing, for example from the
        // 31st into a 30-day month.
        c.set(Calendar.DAY_OF_MONTH, 1)
        // 闰年的计算.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1)
        val yearOfMonth = c.get(Calendar.YEAR)
        val monthOfMonth = c.get(Calendar.MONTH)
        // This is the Gregorian rule: divisible by 400, or by 4 but not by 100. It is applied only
        // to February's entry.
        if (yearOfMonth % 400 == 0 || yearOfMonth % 100 != 0 && yearOfMonth % 4 == 0) {
            day_of_month[1] = 29
        }

        return day_of_month[monthOfMonth]
    }

}
