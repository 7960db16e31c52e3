/*
 * Turns timestamps into short display strings for chat lists and message records, checks whether a
 * moment lies more than a given number of hours in the past, and renders millisecond durations as
 * clock text. The time methods accept seconds or milliseconds, treating any value above 10^12 as
 * milliseconds. They compare against the device clock and pick the text by elapsed seconds and by
 * weekday difference. The shared static patterns are reused across calls rather than built per
 * call.
 */
package com.velretia.socket.utils;

import android.text.TextUtils;

import com.velretia.socket.xmpp.ConfigOptions;
import com.cydario.baselib.BaseApp;
import com.cydario.commonlib.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TimeFormatUtils {
    private final static SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd");
    private final static SimpleDateFormat monthDayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat noYearDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    public final static SimpleDateFormat noSecondsTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public final static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private final static SimpleDateFormat noSecondstimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Picks the label by elapsed seconds: under 10 (including future times) "just now", up to 60
     * seconds, under 1800 whole minutes (125 s gives 2), under a day a clock time or "yesterday",
     * then yesterday or the day before by weekday, else "MM-dd HH:mm".
     */
    public static String formatRelativeTime(long t) {
        if (t > 1000000000000L) {
            t = t / 1000;
        }
        String str = "";
        if (t == 0) {
            return str;
        }
        Date date = new Date(t * 1000);
        Date nowDate = new Date();
        long nowtime = nowDate.getTime() / 1000;
        long delta = nowtime - date.getTime() / 1000;
        if (delta < 10) {
            str = BaseApp.appContext.getString(R.string.friendly_time_just_now);
            return str;
        }

        if (delta <= 60) {
            str = delta + BaseApp.appContext.getString(R.string.friendly_time_before_seconds);
            return str;
        }
        if (delta < 1800) {
            delta = delta / 60;
            str = delta + BaseApp.appContext.getString(R.string.friendly_time_before_minute);
            return str;
        }
        if (delta < 24 * 3600) {
            // getDay is the weekday 0 to 6, so a zero difference inside 24 hours means the same
            // calendar day.
            if (nowDate.getDay() - date.getDay() == 0) {
                str = timeFormat.format(date);
            } else {
                str = BaseApp.appContext.getString(R.string.friendly_time_yesterday) + " " + timeFormat.format(date);
            }
            return str;

        }
        if (delta < 2 * 24 * 3600) {
            // -6 covers the week wrap: now Sunday (0) minus Saturday (6) is -6, one day back.
            if (nowDate.getDay() - date.getDay() == 1 || nowDate.getDay() - date.getDay() == -6) {
                str = BaseApp.appContext.getString(R.string.friendly_time_yesterday) + " " + timeFormat.format(date);
            } else {
                str = BaseApp.appContext.getString(R.string.friendly_time_before_yesterday) + " " + timeFormat.format(date);
            }
            return str;
        }
        if (delta < 3 * 24 * 3600) {
            // Only within three days and a weekday gap of 2 or -5; otherwise str stays empty and
            // falls through to the month-day format.
            if (nowDate.getDay() - date.getDay() == 2 || nowDate.getDay() - date.getDay() == -5) {
                str = BaseApp.appContext.getString(R.string.friendly_time_before_yesterday) + " " + timeFormat.format(date);
            }
        }
        if (TextUtils.isEmpty(str)) {
            str = shortDateTimeFormat.format(date);
        }
        return str;
    }

    /**
     * 消息记录时间，如果是当天的时间，则只显示时分
     */
    public static String formatChatTime(long t) {
        if (t > 1000000000000L) {
            t = t / 1000;
        }
        String str = "";
        if (t == 0) {
            return str;
        }
        Date date = new Date(t * 1000);
        Date nowDate = new Date();
        // Uses the seconds value t directly, so anything under 24 hours old shows a clock time,
        // with "yesterday" when the weekday differs.
        if (nowDate.getTime() / 1000 - t < 24 * 3600) {
            if (nowDate.getDay() - date.getDay() == 0) {
                str = timeFormat.format(date);
            } else {
                str = BaseApp.appContext.getString(R.string.friendly_time_yesterday) + " " + timeFormat.format(date);
            }
        } else {
            str = shortDateTimeFormat.format(date);
        }
        return str;
    }

    /**
     * The second argument is a past moment in milliseconds; elapsed seconds must strictly exceed
     * hours*3600, so with hours=2 an age of 7201 s is true and exactly 7200 s is false.
     */
    public static boolean isOlderThanHours(int hours, long currentTimeMillis) {
        long nowSeconds = ConfigOptions.INSTANCE.currentTimeMillis() - currentTimeMillis;
        long delta = nowSeconds / 1000 - 3600L * hours;
        if (delta > 0) {
            return true;
        }
        return false;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds: 90,061,000 gives "1天01:01:01",
     * 61,000 gives "01:01" (hours omitted when zero), and 0 gives "00:00".
     */
    public static String formatDuration(long times) {

        long day = times / (24 * 60 * 60 * 1000);
        long hour = (times / (60 * 60 * 1000) - day * 24);
        long min = ((times / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (times / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        StringBuffer sb = new StringBuffer();

        if (day > 0){
            sb.append(day);
            sb.append("天");
        }

        if (hour > 0) {
            if (String.valueOf(hour).length() < 2){
                sb.append("0");
            }
            sb.append(hour);
            sb.append(":");
        }

        if (min > 0) {
            if (String.valueOf(min).length() < 2){
                sb.append("0");
            }
            sb.append(min);
            sb.append(":");
        } else {
            sb.append("00"+":");
        }

        if (s > 0) {
            if (String.valueOf(s).length() < 2){
                sb.append("0");
            }
            sb.append(s);
        } else {
            sb.append("00");
        }

        return sb.toString();
    }
}
