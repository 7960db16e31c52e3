/*
 * Static helpers serving several separate jobs: date and time labels, image type and orientation
 * probing over a list of HeaderParser instances, OpenGL shader compiling and error draining,
 * vector path parsing, a QR-style run penalty, reading an MPEG-TS clock value, and applying
 * push-SDK settings. A disk-cache pair works as a cycle: j writes one encoded entry per key, k
 * gathers entries up to a byte cap, and h uploads that batch and deletes what was sent. Device
 * details flow from p into an i2 record, which r serializes and encrypts, and c passes that result
 * through n2_2.c. Field b and the static caches in m2_2 and h3_2 carry state between calls.
 * Subclasses supply the Visitor method l.
 */
package com.bumptech.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import buffer.BufferUtils;

import com.amap.api.col.util.cn;
import com.amap.api.col.util.f3_2;
import com.amap.api.col.util.g3_2;
import com.amap.api.col.util.h3_2;
import com.amap.api.col.util.i2;
import com.amap.api.col.util.i3_2;
import com.amap.api.col.util.m2_2;
import com.amap.api.col.util.n2_2;
import com.amap.api.col.util.x3_2;
import com.amap.api.col.util.y2_2;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.w_2;
import com.hp.hpl.sparta.xpath.XPathException;
import com.loc.d0_2;
import com.loc.j1;
import com.loc.s_2;
import com.loc.t0_2;
import com.loc.u_2;
import com.loc.w0_2;
import com.xiaomi.mipush.sdk.x_2;
import com.xiaomi.push.aa_2;
import com.xiaomi.push.af;
import com.xiaomi.push.bc;
import com.xiaomi.push.dr;
import com.xiaomi.push.ds;
import com.xiaomi.push.gl;
import com.xiaomi.push.hf;
import com.xiaomi.push.service.ah;

import controller.AnimationController;

import app.upload.ByteGrid;

import header.HeaderParser;

import logging.LogHandler;
import logging.Logger2;

import node.Node;

import path.PathNode;

import pool.BytePool;

import report.ReportConfig;

import strings.StringConcat;

import text.TextLength;

import visitor.Visitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public abstract class d_2 implements Visitor {
   public static long a;
   /**
    * Cached result of L(); null until the first call, then TRUE or FALSE for the rest of the
    * process.
    */
   public static Boolean b;
   public static LogHandler c;

   /**
    * Joins the items, sorted with a Chinese-locale Collator, into one comma-separated string;
    * returns an empty string whenever aa_2.a accepts the list.
    */
   public static String A(ArrayList<String> items) {
      if (aa_2.a(items)) {
         return "";
      }
      String joined = "";
      // Sorting a copy leaves the caller's list in its original order.
      ArrayList<String> sorted = new ArrayList<>(items);
      Collections.sort(sorted, Collator.getInstance(Locale.CHINA));
      for (String item : sorted) {
         // A comma goes in only once the joined text is non-empty, so a leading empty item
         // swallows one separator: sorted ["", "b", "c"] gives "b,c", not ",b,c".
         if (!TextUtils.isEmpty(joined)) {
            joined = StringConcat.concatStrings(joined, ",");
         }
         joined = StringConcat.concatStrings(joined, item);
      }
      return joined;
   }

   /**
    * Converts dp to pixels by rounding half up: density 2.75 and 10 dp give 27.5 + 0.5 = 28.
    */
   public static int B(Context context, float dp) {
      return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
   }

   /**
    * Unit 1 is TypedValue.COMPLEX_UNIT_DIP; unlike B, the int cast truncates, so 10 dp at density
    * 2.75 gives 27.
    */
   public static int C(Context context, float dp) {
      return (int)TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
   }

   /**
    * Formats a timestamp without the year when it is recent, otherwise with the full year.
    */
   public static String D(long timeMillis) {
      Date now = new Date();
      Date date = new Date(timeMillis);
      // Day 0 of January rolls back to midnight on December 31 of the previous year, so any time
      // from that moment onward, future times included, takes the short "MM-dd HH:mm" form.
      return !date.before(new Date(now.getYear(), 0, 0))
            ? new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
            : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
   }

   /**
    * Asks each parser in list order for the image orientation and returns the first result that is
    * not -1; a null stream or an empty list yields -1.
    */
   public static int E(BytePool pool, InputStream stream, List parsers) throws IOException {
      int orientation = -1;
      if (stream == null) {
         return -1;
      }
      if (!stream.markSupported()) {
         // Streams that cannot mark are wrapped with the pool's buffers, because every parser must
         // be able to rewind to the same starting point.
         stream = new com.bumptech.glide.load.resource.bitmap.a_2(stream, pool);
      }
      // 5242880 bytes is 5 MiB; a parser that reads past this limit before the reset can make
      // reset fail.
      stream.mark(5242880);
      int size = parsers.size();
      for (int index = 0; index < size; index++) {
         HeaderParser parser = (HeaderParser)parsers.get(index);
         int result;
         try {
            result = parser.getOrientation(stream, pool);
         } finally {
            // Resetting in finally puts the stream back at the mark even when a parser throws, so
            // the next parser, or the caller, reads from the start.
            stream.reset();
         }
         if (result != -1) {
            orientation = result;
            break;
         }
      }
      return orientation;
   }

   /**
    * Builds a short display label for a time: time only for today, a fixed prefix plus time for
    * yesterday, full date for earlier years, month and day otherwise.
    */
   public static String F(long timeMillis) {
      Date date = new Date(timeMillis);
      Date now = new Date();
      // Values with fewer than 13 digits, such as seconds or zero, are replaced by the current
      // time, so they show as today.
      if (String.valueOf(timeMillis).length() < 13) {
         date = new Date(now.getTime());
      }
      Calendar calendar = Calendar.getInstance();
      // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; clearing them
      // gives local midnight of today.
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      Date todayStart = calendar.getTime();
      // Yesterday starts exactly 24 hours before today's midnight, which is not a calendar day on
      // days with a daylight-saving change.
      Date yesterdayStart = new Date(todayStart.getTime() - 86400000L);
      // Checks run from newest to oldest: anything from today's midnight on, including future
      // times, is today; the year test only applies to times before yesterday.
      return (!date.before(todayStart) ? new SimpleDateFormat("HH:mm", Locale.CHINA)
            : !date.before(yesterdayStart) ? new SimpleDateFormat("\u6628\u5929HH:mm", Locale.CHINA)
            : date.getYear() < todayStart.getYear() ? new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
            : new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA)).format(date);
   }

   /**
    * Returns a relative day label (today, yesterday, the day before, a weekday within the same
    * week, or a full date) followed by the time, or only a part of it when timeOfDayOnly is true.
    */
   public static String G(long timeMillis, boolean timeOfDayOnly) {
      Date date = new Date(timeMillis);
      Date now = new Date();
      if (String.valueOf(timeMillis).length() < 13) {
         date = new Date(now.getTime());
      }
      Calendar calendar = Calendar.getInstance();
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      Date todayStart = calendar.getTime();
      Date yesterdayStart = new Date(todayStart.getTime() - 86400000L);
      // Each boundary sits 24 hours before the one above it, so three labels cover roughly the
      // last three days.
      Date dayBeforeStart = new Date(yesterdayStart.getTime() - 86400000L);
      String dayLabel;
      if (!date.before(todayStart)) {
         dayLabel = "\u4eca\u5929";
      } else if (!date.before(yesterdayStart)) {
         dayLabel = "\u6628\u5929";
      } else if (!date.before(dayBeforeStart)) {
         dayLabel = "\u524d\u5929";
      } else {
         Calendar dateCalendar = Calendar.getInstance();
         Calendar nowCalendar = Calendar.getInstance();
         dateCalendar.setTime(date);
         nowCalendar.setTime(now);
         // Field 1 is YEAR, 2 is MONTH (11 is December) and 3 is WEEK_OF_YEAR; a year difference
         // of one either way still compares weeks when the December side can share a week with
         // early January.
         int yearDiff = dateCalendar.get(1) - nowCalendar.get(1);
         // same week, also across a year boundary
         if (yearDiff == 0 ? dateCalendar.get(3) == nowCalendar.get(3)
               : 1 == yearDiff && 11 == nowCalendar.get(2) ? dateCalendar.get(3) == nowCalendar.get(3)
               : -1 == yearDiff && 11 == dateCalendar.get(2) && dateCalendar.get(3) == nowCalendar.get(3)) {
            String[] weekdays = {"\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c", "\u661f\u671f\u4e09",
                  "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d"};
            Calendar weekdayCalendar = Calendar.getInstance();
            weekdayCalendar.setTime(date);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
            // this array with Sunday at 0.
            dayLabel = weekdays[weekdayCalendar.get(7) - 1];
         } else {
            // Older dates in another week get a plain date with no weekday.
            dayLabel = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
         }
      }
      String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
      // In this mode today's times get a period-of-day prefix and 12-hour time, while any other
      // day returns the label alone with no time.
      if (timeOfDayOnly) {
         if (!date.before(todayStart)) {
            Calendar hourCalendar = Calendar.getInstance();
            hourCalendar.setTime(date);
            // KK counts hours 0 to 11 and hh counts 1 to 12, so 00:30 shows as "00:30" in the
            // early buckets and 12:30 shows as "12:30" in the later ones.
            DateFormat morningFormat = new SimpleDateFormat("KK:mm", Locale.getDefault());
            DateFormat afternoonFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
            int hour = hourCalendar.get(11);
            // Buckets are hours 0 to 4, 5 to 11, 12 to 17 and 18 to 23, each with its own fixed
            // prefix; Calendar never yields an hour outside 0 to 23, so the empty fallback is not
            // reached.
            return hour >= 0 && hour < 5 ? "\u51cc\u6668 " + morningFormat.format(date)
                  : hour >= 5 && hour < 12 ? "\u4e0a\u5348 " + morningFormat.format(date)
                  : hour >= 12 && hour < 18 ? "\u4e0b\u5348 " + afternoonFormat.format(date)
                  : hour >= 18 && hour < 24 ? "\u665a\u4e0a " + afternoonFormat.format(date) : "";
         }
         return dayLabel;
      }
      // Example: a time yesterday at 09:05 returns the yesterday label, a space and "09:05".
      return StringConcat.concatThreeStrings(dayLabel, " ", time);
   }

   /**
    * Same as F except that today's times also get a fixed prefix before the time.
    */
   public static String H(long timeMillis) {
      Date date = new Date(timeMillis);
      Date now = new Date();
      if (String.valueOf(timeMillis).length() < 13) {
         date = new Date(now.getTime());
      }
      Calendar calendar = Calendar.getInstance();
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      Date todayStart = calendar.getTime();
      Date yesterdayStart = new Date(todayStart.getTime() - 86400000L);
      // Only the format chosen differs between the cases; every branch formats the same date.
      return (!date.before(todayStart) ? new SimpleDateFormat("\u4eca\u5929HH:mm", Locale.CHINA)
            : !date.before(yesterdayStart) ? new SimpleDateFormat("\u6628\u5929HH:mm", Locale.CHINA)
            : date.getYear() < todayStart.getYear() ? new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
            : new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA)).format(date);
   }

   /**
    * Detects the image type by asking each parser in order and returning the first answer other
    * than UNKNOWN; null input or no match gives UNKNOWN.
    */
   public static ImageHeaderParser.ImageType I(BytePool pool, InputStream stream, List parsers) throws IOException {
      if (stream == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      }
      if (!stream.markSupported()) {
         stream = new com.bumptech.glide.load.resource.bitmap.a_2(stream, pool);
      }
      stream.mark(5242880);
      int size = parsers.size();
      for (int index = 0; index < size; index++) {
         HeaderParser parser = (HeaderParser)parsers.get(index);
         ImageHeaderParser.ImageType type;
         try {
            // The pool is only used to wrap the stream here; type parsing reads the stream alone.
            type = parser.getType(stream);
         } finally {
            stream.reset();
         }
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }
      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   /**
    * ByteBuffer variant of I: the same first-match rule, with the buffer rewound after each parser
    * instead of a stream reset.
    */
   public static ImageHeaderParser.ImageType J(List parsers, ByteBuffer buffer) throws IOException {
      if (buffer == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      }
      int size = parsers.size();
      for (int index = 0; index < size; index++) {
         HeaderParser parser = (HeaderParser)parsers.get(index);
         ImageHeaderParser.ImageType type;
         try {
            type = parser.getType(buffer);
         } finally {
            // Rewinding in finally sets the position back to zero, so each parser and the caller
            // see the buffer from its start even after an exception.
            BufferUtils.rewind(buffer);
         }
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }
      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   /**
    * Wires the report config and both processors into the shared AnimationController and, in the
    * process g_2.a accepts, starts the event and perf jobs.
    */
   public static void K(Context context, ReportConfig config, dr eventProcessor, ds perfProcessor) {
      Logger2.log("init in  pid :" + android.os.Process.myPid() + " threadId: " + Thread.currentThread().getId());
      AnimationController controller = AnimationController.getInstance(context);
      controller.config = config;
      controller.eventProcessor = eventProcessor;
      controller.perfProcessor = perfProcessor;
      // Both processors are handed the controller's own maps, so they and the controller share the
      // same event and perf data; perfProcessor must be assigned first, since the next line reads
      // it back from the controller.
      eventProcessor.setEventMap(controller.eventMap);
      controller.perfProcessor.setPerfMap(controller.perfMap);
      // The jobs are fetched through the context already held by the controller, which gives the
      // same singleton as the one configured above.
      if (com.xiaomi.push.g_2.a(context)) {
         Logger2.log("init in process\u3000start scheduleJob");
         Context appContext = AnimationController.getInstance(context).context;
         AnimationController.getInstance(appContext).startEventJob();
         AnimationController.getInstance(appContext).startPerfJob();
      }
   }

   /**
    * Reports whether the class android.Manifest can be loaded, probing only on the first call and
    * returning the cached answer afterwards.
    */
   public static boolean L() {
      if (b == null) {
         try {
            Class.forName("android.Manifest");
            b = Boolean.TRUE;
         } catch (Exception e) {
            b = Boolean.FALSE;
         }
      }
      return b;
   }

   // Reads the PCR of a transport stream packet with the given PID, or the unset time.
   public static long M(w_2 data, int position, int pid) {
      // The returned unset time is Long.MIN_VALUE + 1.
      data.z(position);
      if (data.a() < 5) {
         return -9223372036854775807L;
      }
      // Bits of the header int follow the transport-stream layout: 0x800000 is the transport error
      // indicator, bits 8 to 20 are the 13-bit PID, and 0x20 marks an adaptation field.
      int header = data.d();
      if ((0x800000 & header) != 0) {
         return -9223372036854775807L;
      }
      // A packet for another PID is not an error, it only yields the unset time so the caller can
      // move on.
      if ((0x1fff00 & header) >> 8 != pid) {
         return -9223372036854775807L;
      }
      // The 0x10 flag marks a PCR inside the adaptation field; the length checks require enough
      // bytes for the six PCR bytes.
      if ((header & 0x20) != 0 && data.p() >= 7 && data.a() >= 7 && (data.p() & 0x10) == 16) {
         byte[] pcrBytes = new byte[6];
         data.c(0, 6, pcrBytes);
         // Only the 33-bit PCR base is assembled and the 9-bit extension is dropped; bytes 00 00
         // 00 01 80 give (1 << 1) | (0x80 >> 7) = 3.
         return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
               | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
      }
      return -9223372036854775807L;
   }

   /**
    * Formats a second count as HH:MM:SS, clamping zero or negative input to "00:00:00" and 100
    * hours or more to "99:59:59".
    */
   public static String N(int seconds) {
      if (seconds <= 0) {
         return "00:00:00";
      }
      int minutes = seconds / 60;
      String result;
      if (minutes < 60) {
         int remainingSeconds = seconds % 60;
         result = "00:" + O(minutes) + ":" + O(remainingSeconds);
      } else {
         int hours = minutes / 60;
         // 360000 seconds gives 100 hours, the first value clamped here.
         if (hours > 99) {
            return "99:59:59";
         }
         int remainingMinutes = minutes % 60;
         // Example: 3725 seconds gives minutes 62, hours 1, remaining minutes 2 and 3725 - 3600 -
         // 120 = 5 seconds, so "01:02:05".
         result = O(hours) + ":" + O(remainingMinutes) + ":" + O(seconds - hours * 3600 - remainingMinutes * 60);
      }
      return result;
   }

   /**
    * Pads 0 to 9 with a leading zero; negative numbers and numbers of 10 or more are printed as
    * they are.
    */
   public static String O(int value) {
      return value >= 0 && value < 10 ? "0" + Integer.toString(value) : StringConcat.concatStringInt("", value);
   }

   /**
    * When time lies more than the given number of 365-day years away from reference, keeps its
    * local time of day but moves it onto reference's day; otherwise, or if anything throws,
    * returns time unchanged.
    */
   public static long a(int years, long time, long reference) {
      try {
         if (years > 0 && Math.abs(time - reference) > years * 31536000000L) {
            // keep the time of day, move it to the reference day
            long offsetInDay = time - o(time);
            // corrected is always within 24 hours of reference's midnight, so difference is below
            // one day.
            long corrected = o(reference) + offsetInDay;
            long difference = Math.abs(corrected - reference);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(corrected));
            int hour = calendar.get(11);
            // A difference of 23 hours or more means the two sit at opposite ends of the day:
            // reference 00:10 with time of day 23:50 gives 23h40m, so a day is subtracted and the
            // result lands 20 minutes before reference.
            if (hour == 23 && difference >= 82800000L) {
               corrected -= 86400000L;
            }
            // The mirror case: reference 23:50 with time of day 00:10 moves forward a day to 20
            // minutes after reference; hour is still the value read before any subtraction, so
            // only one shift ever applies.
            return hour == 0 && difference >= 82800000L ? corrected + 86400000L : corrected;
         }
      } catch (Throwable e) {
      }
      return time;
   }

   /**
    * Returns the current millisecond timestamp as text with its second-to-last digit replaced by
    * "1" or "0", according to com.amap.api.col.s.i_2.b().
    */
   public static String b() {
      String timestamp = null;
      try {
         timestamp = String.valueOf(System.currentTimeMillis());
         String flag = !com.amap.api.col.s.i_2.b() ? "0" : "1";
         // Example: "1700000000123" becomes "17000000001" plus the flag plus "3"; if the flag
         // lookup throws, the unmodified timestamp is returned.
         int length = timestamp.length();
         // the second-to-last digit carries the flag
         timestamp = timestamp.substring(0, length - 2) + flag + timestamp.substring(length - 1);
      } catch (Throwable e) {
         i3_2.a(e, "CI", "TS");
      }
      return timestamp;
   }

   /**
    * Collects device details without the oaid option, serializes and encrypts them with r, and
    * returns what n2_2.c makes of that, or null if any step throws.
    */
   public static String c(Context context) {
      String result;
      try {
         result = n2_2.c(r(p(context, false)));
      } catch (Throwable e) {
         i3_2.a(e, "CI", "gCXi");
         result = null;
      }
      return result;
   }

   /**
    * Builds the string i_2.h(context), the key minus its last three characters, and the suffix
    * joined by colons, and returns e_2.e of it.
    */
   public static String d(Context context, String key, String suffix) {
      String result;
      try {
         // Key "abcdef123" with suffix "s" gives "<h>:abcdef:s"; a null key or one shorter than
         // three characters throws, which is logged and returns null.
         result = e_2.e(com.amap.api.col.s.i_2.h(context) + ":" + key.substring(0, key.length() - 3) + ":" + suffix);
      } catch (Throwable e) {
         i3_2.a(e, "CI", "Sco");
         result = null;
      }
      return result;
   }

   /**
    * Returns the first four characters, lowercased, of bc.a applied to the sorted joined list, or
    * an empty string.
    */
   public static String e(ArrayList<String> items) {
      String hash = bc.a(A(items));
      // The check is strictly greater than four, so a four-character hash also yields an empty
      // string.
      return !TextUtils.isEmpty(hash) && hash.length() > 4 ? hash.substring(0, 4).toLowerCase() : "";
   }

   /**
    * Triggers a sync task when the seconds stored under "last_sync_info" are older than the
    * configured interval, then records the new time.
    */
   public static void f(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("mipush_extra", 0);
      long lastSync = preferences.getLong("last_sync_info", -1L);
      long nowSeconds = System.currentTimeMillis() / 1000L;
      // The interval is in seconds; the default 1209600 is 14 days.
      long interval = ah.a(context).a(gl.SyncInfoFrequency.a(), 1209600);
      // The first call only records the time and does not sync.
      if (lastSync == -1L) {
         preferences.edit().putLong("last_sync_info", nowSeconds).commit();
      } else if (Math.abs(nowSeconds - lastSync) > interval) {
         af.a(context).a(new com.bumptech.glide.manager.r_2(context, 2, true));
         preferences.edit().putLong("last_sync_info", nowSeconds).commit();
      }
   }

   /**
    * Applies settings from the info map: the accept-time window and the full sets of aliases,
    * topics and user accounts.
    */
   public static void g(Context context, hf info) {
      Logger2.debug("need to update local info with: " + info.a_9());
      String acceptTime = (String)info.a_9().get("accept_time");
      if (acceptTime != null) {
         com.xiaomi.mipush.sdk.o.q(context);
         // Only a value with exactly one "-" is applied; q runs whenever the key is present, even
         // if the split then fails.
         String[] range = acceptTime.split("-");
         if (range.length == 2) {
            com.xiaomi.mipush.sdk.o.a(context, range[0], range[1]);
            // A window of "00:00-00:00" sets the x_2 flag true; any other two-part window sets it
            // false.
            if ("00:00".equals(range[0]) && "00:00".equals(range[1])) {
               x_2.d(context).i(true);
            } else {
               x_2.d(context).i(false);
            }
         }
      }
      String aliases = (String)info.a_9().get("aliases");
      if (aliases != null) {
         Context sdkContext = com.xiaomi.mipush.sdk.o.a;
         // Every stored alias is removed under the class lock before the new list is added, so the
         // server list replaces the local one rather than merging.
         synchronized (com.xiaomi.mipush.sdk.o.class) {
            for (String alias : (ArrayList<String>)com.xiaomi.mipush.sdk.o.k(context)) {
               com.xiaomi.mipush.sdk.o.s(context, alias);
            }
         }
         // An empty string clears all aliases, while a missing key leaves them untouched; "a,b"
         // leaves exactly a and b.
         if (!"".equals(aliases)) {
            for (String alias : aliases.split(",")) {
               com.xiaomi.mipush.sdk.o.c(context, alias);
            }
         }
      }
      // Topics follow the same replace-all rules as aliases.
      String topics = (String)info.a_9().get("topics");
      if (topics != null) {
         Context sdkContext = com.xiaomi.mipush.sdk.o.a;
         synchronized (com.xiaomi.mipush.sdk.o.class) {
            for (String topic : (ArrayList<String>)com.xiaomi.mipush.sdk.o.l(context)) {
               com.xiaomi.mipush.sdk.o.t(context, topic);
            }
         }
         if (!"".equals(topics)) {
            for (String topic : topics.split(",")) {
               com.xiaomi.mipush.sdk.o.d(context, topic);
            }
         }
      }
      // User accounts follow the same replace-all rules as aliases.
      String accounts = (String)info.a_9().get("user_accounts");
      if (accounts != null) {
         Context sdkContext = com.xiaomi.mipush.sdk.o.a;
         synchronized (com.xiaomi.mipush.sdk.o.class) {
            for (String account : (ArrayList<String>)com.xiaomi.mipush.sdk.o.m(context)) {
               com.xiaomi.mipush.sdk.o.r(context, account);
            }
         }
         if (!"".equals(accounts)) {
            for (String account : accounts.split(",")) {
               com.xiaomi.mipush.sdk.o.b(context, account);
            }
         }
      }
   }

   /**
    * Uploads one batch of cached entries and, when the server answers with code 1, deletes them;
    * the cache is closed on every path.
    */
   public static void h(t0_2 config) {
      d0_2 cache = null;
      try {
         // Nothing is read or sent when config.f.e() is false.
         if (!config.f.e()) {
            return;
         }
         config.f.a();
         cache = d0_2.b(new File(config.a), config.b);
         ArrayList<String> keys = new ArrayList<>();
         // k fills keys with exactly the entries whose bytes are in content, which lets those
         // entries be removed after a successful upload.
         byte[] content = k(cache, config, keys);
         // k returns null when nothing was found and an empty array when the directory is missing
         // or reading failed; both end here without a request.
         if (content == null || content.length == 0) {
            try {
               cache.close();
            } catch (Throwable e) {
               e.printStackTrace();
            }
            return;
         }
         s_2 request = new s_2(content, config.c);
         w0_2.i();
         byte[] responseBytes = w0_2.g(request).a;
         JSONObject response = new JSONObject(new String(responseBytes));
         // A response without "code", or with any value other than 1, leaves the entries on disk
         // so a later call sends them again.
         if (!response.has("code") || response.getInt("code") != 1) {
            try {
               cache.close();
            } catch (Throwable e) {
               e.printStackTrace();
            }
            return;
         }
         // The sent byte count goes to config.f.b.
         j1 limiter = config.f;
         if (limiter != null) {
            limiter.b(content.length);
         }
         // Below Integer.MAX_VALUE, only the keys gathered under that cap are deleted; otherwise
         // the cache is closed and its directory is passed to d0_2.g.
         if (config.f.d() < Integer.MAX_VALUE) {
            try {
               for (String key : keys) {
                  cache.h(key);
               }
               cache.close();
            } catch (Throwable e) {
               u_2.h(e, "ofm", "dlo");
            }
         } else {
            try {
               cache.close();
               d0_2.g(cache.b);
            } catch (Throwable e) {
               u_2.h(e, "ofm", "dlo");
            }
         }
      } catch (Throwable e) {
         try {
            // If reporting the error itself throws, the cache is closed and that error propagates;
            // otherwise the cache is closed and the method returns normally.
            u_2.h(e, "leg", "uts");
         } catch (Throwable reportError) {
            if (cache != null) {
               try {
                  cache.close();
               } catch (Throwable closeError) {
                  closeError.printStackTrace();
               }
            }
            throw reportError;
         }
         if (cache != null) {
            try {
               cache.close();
            } catch (Throwable closeError) {
               closeError.printStackTrace();
            }
         }
      }
   }

   // Writes a length byte followed by the string bytes.
   public static void i(ByteArrayOutputStream stream, String value) {
      // Null and empty strings both produce a zero length with no data; strings over 255 bytes in
      // the default charset get length byte -1, read unsigned as 255.
      if (!TextUtils.isEmpty(value)) {
         y2_2.e(stream, value.getBytes().length > 255 ? (byte)-1 : (byte)value.getBytes().length, y2_2.j(value));
         return;
      }
      y2_2.e(stream, (byte)0, new byte[0]);
   }

   /**
    * Stores one entry under key, encoded by config.e, unless a file named key plus ".0" already
    * exists in the cache directory.
    */
   public static void j(String key, byte[] data, t0_2 config) throws IOException, InvalidKeyException,
         NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      OutputStream out = null;
      d0_2 cache = null;
      try {
         String directory = config.a;
         try {
            // An error while checking for the existing file is logged and the write goes ahead.
            if (new File(directory, key + ".0").exists()) {
               return;
            }
         } catch (Throwable e) {
            u_2.h(e, "leg", "fet");
         }
         // The directory is created if missing before the cache is opened on it.
         File dir = new File(config.a);
         if (!dir.exists()) {
            dir.mkdirs();
         }
         cache = d0_2.b(dir, config.b);
         // the entry limit stays within 10..10000
         int limit = config.d;
         // Example: a configured limit of 5 becomes 10 and 20000 becomes 10000.
         if (limit < 10) {
            limit = 10;
         } else if (limit > 10000) {
            limit = 10000;
         }
         cache.k = limit;
         // The encoded bytes, not the raw input, are written through the editor.
         byte[] encoded = config.e.a(data);
         x3_2 editor = cache.f(key);
         out = editor.a();
         out.write(encoded);
         editor.b();
         // Under the cache lock, a null cache.j raises IllegalStateException, which the catch
         // below turns into closing both resources and rethrowing.
         synchronized (cache) {
            if (cache.j == null) {
               throw new IllegalStateException("cache is closed");
            }
            cache.p();
            cache.j.flush();
         }
      } catch (Throwable e) {
         if (out != null) {
            try {
               out.close();
            } catch (Throwable closeError) {
               closeError.printStackTrace();
            }
         }
         if (cache != null) {
            try {
               cache.close();
            } catch (Throwable closeError) {
               closeError.printStackTrace();
            }
         }
         // sneakyThrow rethrows the original Throwable unchanged, so checked exceptions reach the
         // caller without wrapping.
         throw sneakyThrow(e);
      }
      // On success the stream and cache are closed separately, so a failure closing one still
      // closes the other.
      try {
         out.close();
      } catch (Throwable e) {
         e.printStackTrace();
      }
      try {
         cache.close();
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * Concatenates cached entries whose file names contain ".0" into config.g, recording each key
    * used, until the running total would pass config.f.d().
    */
   public static byte[] k(d0_2 cache, t0_2 config, ArrayList<String> keys) {
      try {
         File directory = cache.b;
         if (directory != null && directory.exists()) {
            String[] fileNames = directory.list();
            int total = 0;
            // File.list gives no guaranteed order, so which entries make a batch under the cap can
            // vary.
            for (String fileName : fileNames) {
               if (fileName.contains(".0")) {
                  // The key is the text before the first dot, so "abc.0" maps to "abc".
                  String key = fileName.split("\\.")[0];
                  byte[] bytes = e_2.h(cache, key);
                  total += bytes.length;
                  // The total includes the entry that crosses the cap, which is then skipped: with
                  // a cap of 100 and sizes 40, 50, 30, the first two are added (90 bytes) and the
                  // loop stops at 120.
                  if (total > config.f.d()) {
                     break;
                  }
                  keys.add(key);
                  config.g.c(bytes);
               }
            }
            // No matching files, or only empty ones, gives null; if the very first entry already
            // passes the cap, total is positive but config.g.a() may hold nothing.
            if (total <= 0) {
               return null;
            }
            return config.g.a();
         }
      } catch (Throwable e) {
         u_2.h(e, "leg", "gCo");
      }
      // Reached when the directory is null or missing, or after an error is reported.
      return new byte[0];
   }

   /**
    * Compiles a shader of the given GL type from source and attaches it to program; a compile
    * failure is logged but attaching still goes ahead.
    */
   public static void m(int type, int program, String source) {
      int shader = GLES20.glCreateShader(type);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] status = {0};
      // 35713 is GL_COMPILE_STATUS, and a status of 1 is GL_TRUE.
      GLES20.glGetShaderiv(shader, 35713, status, 0);
      if (status[0] != 1) {
         String infoLog = GLES20.glGetShaderInfoLog(shader);
         int capacity = TextLength.plusLength(source, TextLength.plusLength(infoLog, 10));
         Log.e("GlUtil", new StringBuilder(capacity).append(infoLog).append(", source: ").append(source).toString());
      }
      // Deleting right after attaching only flags the shader; GL keeps it alive while the program
      // holds it.
      GLES20.glAttachShader(program, shader);
      // u() drains and logs any GL errors left by these calls.
      GLES20.glDeleteShader(shader);
      u();
   }

   // Penalty for runs of five or more equal cells in a row or column.
   public static int n(ByteGrid grid, boolean horizontal) {
      // Scores runs in each row (horizontal) or each column; a run of n cells adds n - 2, so five
      // add 3 and six add 4, which matches the QR mask penalty for adjacent same-colored modules.
      int outerLimit = horizontal ? grid.height : grid.width;
      int innerLimit = horizontal ? grid.width : grid.height;
      byte[][] cells = (byte[][])grid.cells;
      int penalty = 0;
      for (int outer = 0; outer < outerLimit; outer++) {
         // previous starts at -1 and run at 0, so the first cell always ends up with run 1, even
         // when its value is -1.
         byte previous = -1;
         int run = 0;
         for (int inner = 0; inner < innerLimit; inner++) {
            byte current;
            if (horizontal) {
               current = cells[outer][inner];
            } else {
               current = cells[inner][outer];
            }
            if (current == previous) {
               run++;
            } else {
               if (run >= 5) {
                  // A run is scored when a different cell ends it; example row 0,0,0,0,0,0,1
                  // scores 4 when the 1 arrives.
                  penalty += run - 2;
               }
               run = 1;
               previous = current;
            }
         }
         // A run that reaches the end of the line has no cell to end it, so it is scored here.
         if (run >= 5) {
            penalty += run - 2;
         }
      }
      return penalty;
   }

   /**
    * Returns local midnight of the given time's day, in milliseconds.
    */
   public static long o(long timeMillis) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(new Date(timeMillis));
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      return calendar.getTimeInMillis();
   }

   /**
    * Fills an i2 record with device details, caching costly lookups in static fields of m2_2 and
    * h3_2 so later calls reuse them.
    */
   public static i2 p(Context context, boolean withOaid) {
      i2 info = new i2();
      info.a = m2_2.A(context);
      info.b = m2_2.w(context);
      String value = m2_2.u(context);
      // Null from m2_2.u is stored as an empty string.
      info.c = value == null ? "" : value;
      info.d = com.amap.api.col.s.i_2.f(context);
      info.e = Build.MODEL;
      info.f = Build.MANUFACTURER;
      info.g = Build.DEVICE;
      info.h = com.amap.api.col.s.i_2.d(context);
      info.i = com.amap.api.col.s.i_2.g(context);
      info.j = String.valueOf(Build.VERSION.SDK_INT);
      String deviceValue = "";
      try {
         deviceValue = m2_2.d(context);
      } catch (Throwable e) {
      }
      info.k = deviceValue;
      String screenSize;
      // The labeled block lets each early exit skip the shared fallback read at its end; a missing
      // WindowManager leaves an empty size.
      screen: {
         try {
            String cachedScreenSize = m2_2.q;
            screenSize = "";
            if (cachedScreenSize != null && !"".equals(cachedScreenSize)) {
               screenSize = m2_2.q;
               break screen;
            }
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager)context.getSystemService("window");
            if (windowManager == null) {
               break screen;
            }
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // the shorter side comes first
            StringBuilder builder = new StringBuilder();
            if (height > width) {
               builder.append(width);
               builder.append("*");
               builder.append(height);
            } else {
               builder.append(height);
               builder.append("*");
               builder.append(width);
            }
            // Example: 2340 wide by 1080 high is cached as "1080*2340", whatever the orientation.
            m2_2.q = builder.toString();
         } catch (Throwable e) {
         }
         // Reached after a successful build or after an exception, so a failure yields whatever
         // m2_2.q holds, possibly null.
         screenSize = m2_2.q;
      }
      info.l = screenSize;
      info.m = "" + m2_2.x(context);
      // -1 is kept as "-1" when m2_2.g throws.
      int status = -1;
      try {
         status = m2_2.g(context);
      } catch (Throwable e) {
      }
      info.n = new StringBuilder().append(status).toString();
      String extra = "";
      try {
         extra = m2_2.e(context);
      } catch (Throwable e) {
      }
      info.o = extra;
      // m2_2.p makes the operator lookup run once; it stays false when the manager is null or an
      // exception occurs, so those cases retry on the next call.
      if (!m2_2.p) {
         try {
            m2_2.k(context);
            TelephonyManager manager = m2_2.h(context);
            if (manager != null) {
               String networkOperator = manager.getNetworkOperator();
               if (TextUtils.isEmpty(networkOperator) || networkOperator.length() < 3) {
                  m2_2.p = true;
               } else {
                  // The network operator string is the three-digit country code followed by the
                  // network code, so "46000" keeps "00".
                  m2_2.o = networkOperator.substring(3);
                  m2_2.p = true;
               }
            }
         } catch (Throwable e) {
         }
      }
      info.p = m2_2.o;
      info.q = "";
      info.r = "";
      String[] cellValues = {"", ""};
      info.s = cellValues[0];
      info.t = cellValues[1];
      String idValue = m2_2.o(context);
      if (!TextUtils.isEmpty(idValue)) {
         info.u = idValue;
      } else {
         info.u = "";
      }
      info.v = "aid=" + m2_2.v(context);
      // && binds tighter than ||, so g3_2.c alone adds the oaid part even when withOaid is false.
      if (withOaid && g3_2.b || g3_2.c) {
         String oaid = m2_2.s(context);
         if (!TextUtils.isEmpty(oaid)) {
            info.v = StringConcat.appendThreeStrings(new StringBuilder(), info.v, "|oaid=", oaid);
         }
      }
      String imeis = "";
      // The imeis lookup only runs below API 29 and is cached in m2_2.u, with m2_2.v marking that
      // it has been tried.
      if (Build.VERSION.SDK_INT < 29) {
         try {
            if (!TextUtils.isEmpty(m2_2.u)) {
               imeis = m2_2.u;
            } else if (m2_2.v) {
               imeis = m2_2.u;
            } else {
               TelephonyManager manager = m2_2.h(context);
               // m2_2.t of -1 means the slot count has not been fetched; a failed reflective call
               // leaves it at 0.
               if (m2_2.t == -1) {
                  Method countMethod = y2_2.c(TelephonyManager.class, "UZ2V0UGhvbmVDb3VudA=");
                  int count = 0;
                  if (countMethod != null) {
                     try {
                        count = (Integer)countMethod.invoke(manager);
                     } catch (Throwable e) {
                     }
                  }
                  m2_2.t = count;
               }
               // Without the method the count is set to 0 and the lookup is marked done, so it is
               // not retried.
               Method imeiMethod = y2_2.c(TelephonyManager.class, "MZ2V0SW1laQ=", int.class);
               if (imeiMethod == null) {
                  m2_2.t = 0;
                  m2_2.v = true;
               } else {
                  StringBuilder builder = new StringBuilder();
                  try {
                     // Each slot's value is followed by a comma; a null value appends "null", and
                     // an exception keeps the slots read so far.
                     for (int slot = 0; slot < m2_2.t; slot++) {
                        builder.append((String)imeiMethod.invoke(manager, Integer.valueOf(slot)));
                        builder.append(",");
                     }
                  } catch (Throwable e) {
                  }
                  String joined = builder.toString();
                  // "A,B," is trimmed to "A,B"; an empty result marks the lookup done with no
                  // value.
                  if (joined.length() == 0) {
                     m2_2.t = 0;
                     m2_2.v = true;
                  } else {
                     m2_2.u = joined.substring(0, joined.length() - 1);
                     m2_2.v = true;
                     imeis = m2_2.u;
                  }
               }
            }
         } catch (Throwable e) {
         }
      }
      if (!TextUtils.isEmpty(imeis)) {
         info.v = StringConcat.appendThreeStrings(new StringBuilder(), info.v, "|multiImeis=", imeis);
      }
      String meid = "";
      // The meid lookup runs below API 29, reuses a non-empty cached m2_2.s, and is skipped when
      // m2_2.r returns false for the permission string.
      if (Build.VERSION.SDK_INT < 29) {
         meidLookup: {
            try {
               String cachedMeid = m2_2.s;
               if (cachedMeid != null && !"".equals(cachedMeid)) {
                  meid = m2_2.s;
                  break meidLookup;
               }
               if (!m2_2.r(context, y2_2.l("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
                  meid = m2_2.s;
                  break meidLookup;
               }
               TelephonyManager manager = m2_2.h(context);
               if (manager == null) {
                  break meidLookup;
               }
               // m2_2.y records a finished lookup, so an empty result is not fetched again.
               if (m2_2.y) {
                  meid = m2_2.s;
                  break meidLookup;
               }
               Method meidMethod = y2_2.c(manager.getClass(), "QZ2V0TWVpZA==");
               if (meidMethod != null) {
                  m2_2.s = (String)meidMethod.invoke(manager);
               }
               if (m2_2.s == null) {
                  m2_2.s = "";
               }
               m2_2.y = true;
            } catch (Throwable e) {
            }
            meid = m2_2.s;
         }
      }
      if (!TextUtils.isEmpty(meid)) {
         info.v = StringConcat.appendThreeStrings(new StringBuilder(), info.v, "|meid=", meid);
      }
      // "|serial=" is always appended, with an empty value when nothing is read.
      StringBuilder serialBuilder = new StringBuilder().append(info.v).append("|serial=");
      String serial = "";
      if (Build.VERSION.SDK_INT < 29) {
         if (!TextUtils.isEmpty("")) {
            serial = "";
         } else if (m2_2.k) {
            serial = "";
         } else if (m2_2.r(context, y2_2.l("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            try {
               serial = (String)y2_2.c(Build.class, "MZ2V0U2VyaWFs").invoke(Build.class);
               m2_2.k = true;
            } catch (Throwable e) {
               serial = "";
            }
         }
      }
      info.v = serialBuilder.append(serial).toString();
      String adiuExtras = "";
      try {
         if (TextUtils.isEmpty("") && m2_2.d != null) {
            String extrasSource = f3_2.b;
            adiuExtras = null;
         }
      } catch (Throwable e) {
      }
      if (!TextUtils.isEmpty(adiuExtras)) {
         info.v = StringConcat.appendThreeStrings(new StringBuilder(), info.v, "|adiuExtras=", adiuExtras);
      }
      // Storage is the total size in MiB (1048576 bytes) of the root and external volumes, each
      // truncated separately; 0 means not yet computed, so a failed read is tried again next time.
      StringBuilder storageBuilder = new StringBuilder().append(info.v).append("|storage=");
      long storage = m2_2.z;
      if (storage == 0L) {
         try {
            StatFs rootStats = new StatFs(Environment.getRootDirectory().getAbsolutePath());
            StatFs externalStats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            m2_2.z = rootStats.getBlockCountLong() * rootStats.getBlockSizeLong() / 1048576L
                  + externalStats.getBlockCountLong() * externalStats.getBlockSizeLong() / 1048576L;
         } catch (Throwable e) {
         }
         storage = m2_2.z;
      }
      StringBuilder ramBuilder = storageBuilder.append(storage).append("|ram=");
      int ram = m2_2.A;
      if (ram == 0) {
         ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
         if (activityManager == null) {
            ram = 0;
         } else {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMem is turned into KiB and cast to int, then divided again into MiB; a missing
            // ActivityManager gives 0 without caching it.
            ram = (int)(memoryInfo.totalMem / 1024L) / 1024;
            m2_2.A = ram;
         }
      }
      StringBuilder archBuilder = ramBuilder.append(ram).append("|arch=");
      String arch;
      // The os.arch property is read once and cached in m2_2.B.
      if (!TextUtils.isEmpty(m2_2.B)) {
         arch = m2_2.B;
      } else {
         arch = System.getProperty("os.arch");
         m2_2.B = arch;
      }
      info.v = archBuilder.append(arch).toString();
      // Double-checked locking on h3_2.class lets only one thread resolve the ROM type while later
      // calls read h3_2.a without locking.
      if (h3_2.a == null) {
         synchronized (h3_2.class) {
            if (h3_2.a == null) {
               try {
                  cn rom = h3_2.a(Build.MANUFACTURER);
                  if ("".equals(rom.a())) {
                     // When the manufacturer gives no match, each listed name is tried in order
                     // until one gives a non-empty a(); if none does, cn.Other is used.
                     Iterator<String> iterator = Arrays.asList(new String[]{cn.MIUI.a(), cn.Flyme.a(), cn.EMUI.a(),
                           cn.ColorOS.a(), cn.FuntouchOS.a(), cn.SmartisanOS.a(), cn.AmigoOS.a(), cn.Sense.a(),
                           cn.LG.a(), cn.Google.a(), cn.NubiaUI.a()}).iterator();
                     do {
                        if (!iterator.hasNext()) {
                           rom = cn.Other;
                           break;
                        }
                        rom = h3_2.a(iterator.next());
                     } while ("".equals(rom.a()));
                  }
                  h3_2.a = rom;
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }
      // An empty b() is stored as an empty string.
      String romValue = h3_2.a.b();
      if (!TextUtils.isEmpty(romValue)) {
         info.w = romValue;
      } else {
         info.w = "";
      }
      return info;
   }

   /**
    * Logs at error level under a tag formed from a fixed prefix followed by tag.
    */
   public static void q(String tag, String message) {
      Log.e("SecurityComp10200303: ".concat(tag), message);
   }

   /**
    * Serializes the record as 26 length-prefixed strings, processes them with y2_2.q, and encrypts
    * with the key from y2_2.n; returns null on any failure.
    */
   public static byte[] r(i2 info) {
      ByteArrayOutputStream stream = null;
      byte[] result;
      try {
         stream = new ByteArrayOutputStream();
         i(stream, info.a);
         i(stream, info.b);
         i(stream, info.c);
         i(stream, info.d);
         i(stream, info.e);
         i(stream, info.f);
         i(stream, info.g);
         i(stream, info.h);
         i(stream, info.i);
         i(stream, info.j);
         i(stream, info.k);
         i(stream, info.l);
         i(stream, info.m);
         i(stream, info.n);
         i(stream, info.o);
         i(stream, info.p);
         i(stream, info.q);
         i(stream, info.r);
         i(stream, info.s);
         i(stream, info.t);
         // The three null entries each write a zero-length record, keeping later fields at their
         // fixed positions; the order must match whatever reads this format.
         i(stream, null);
         i(stream, null);
         i(stream, null);
         i(stream, info.u);
         i(stream, info.v);
         i(stream, info.w);
         byte[] raw = stream.toByteArray();
         byte[] compressed;
         try {
            // If this step fails, an empty array is encrypted instead.
            compressed = y2_2.q(raw);
         } catch (Throwable e) {
            i3_2.a(e, "ut", "gZp");
            compressed = new byte[0];
         }
         PublicKey key = y2_2.n();
         if (compressed.length > 117) {
            // only the first block is encrypted, the rest is appended as is
            byte[] head = new byte[117];
            System.arraycopy(compressed, 0, head, 0, 117);
            char[] charTable = n2_2.a;
            Cipher cipher = Cipher.getInstance(y2_2.l("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
            cipher.init(1, key);
            byte[] encryptedHead = cipher.doFinal(head);
            // A 117-byte head encrypts to 128 bytes, so the output is 11 bytes longer: 300 input
            // bytes give 128 encrypted bytes plus 183 plain ones, 311 in total.
            result = new byte[compressed.length + 11];
            System.arraycopy(encryptedHead, 0, result, 0, 128);
            System.arraycopy(compressed, 117, result, 128, compressed.length - 117);
         } else {
            char[] charTable = n2_2.a;
            Cipher cipher = Cipher.getInstance(y2_2.l("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
            cipher.init(1, key);
            // Input of 117 bytes or fewer is encrypted as a single block.
            result = cipher.doFinal(compressed);
         }
      } catch (Throwable e) {
         // The stream is closed in finally even if logging throws.
         try {
            i3_2.a(e, "CI", "gzx");
         } finally {
            if (stream != null) {
               try {
                  stream.close();
               } catch (Throwable closeError) {
                  closeError.printStackTrace();
               }
            }
         }
         return null;
      }
      try {
         stream.close();
      } catch (Throwable e) {
         e.printStackTrace();
      }
      return result;
   }

   /**
    * Builds the three initialization entries from a header of at least 12 bytes: the header
    * itself, the pre-skip and a fixed 80,000,000 ns, both as 8-byte longs in native order.
    */
   public static ArrayList<byte[]> s(byte[] header) {
      // pre-skip in nanoseconds at 48 kHz
      long preSkipNanos = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
      ArrayList<byte[]> list = new ArrayList<>(3);
      list.add(header);
      // Bytes 10 and 11 are the little-endian pre-skip: 312 samples give 312 * 1e9 / 48000 =
      // 6,500,000 ns.
      list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
      list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
      return list;
   }

   /**
    * Throws a malformed-container ParserException with the given message when condition is false.
    */
   public static void t(String message, boolean condition) throws ParserException {
      if (!condition) {
         throw ParserException.createForMalformedContainer(message, null);
      }
   }

   /**
    * Reads and logs GL errors until glGetError returns 0 (GL_NO_ERROR), so several queued errors
    * are all cleared in one call.
    */
   public static void u() {
      while (true) {
         int error = GLES20.glGetError();
         if (error == 0) {
            return;
         }
         String errorString = String.valueOf(GLU.gluErrorString(error));
         Log.e("GlUtil", errorString.length() != 0 ? "glError ".concat(errorString) : new String("glError "));
      }
   }

   /**
    * Requires minimum < medium < maximum; equal values are rejected as well.
    */
   public static void v(float minimumZoom, float mediumZoom, float maximumZoom) {
      if (minimumZoom >= mediumZoom) {
         throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
      }
      if (mediumZoom >= maximumZoom) {
         throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
      }
   }

   /**
    * Creates a program, compiles and attaches a vertex shader (35633) and a fragment shader
    * (35632), links it, and returns the id even when linking fails.
    */
   public static int w(String vertexSource, String fragmentSource) {
      int program = GLES20.glCreateProgram();
      u();
      // m attaches each shader and flags it for deletion, so the program owns both shaders
      // afterwards.
      m(35633, program, vertexSource);
      m(35632, program, fragmentSource);
      GLES20.glLinkProgram(program);
      int[] status = {0};
      GLES20.glGetProgramiv(program, 35714, status, 0);
      // 35714 is GL_LINK_STATUS; failure is only logged.
      if (status[0] != 1) {
         String infoLog = String.valueOf(GLES20.glGetProgramInfoLog(program));
         Log.e("GlUtil",
               infoLog.length() != 0 ? "Unable to link shader program: \n".concat(infoLog)
               : new String("Unable to link shader program: \n"));
      }
      u();
      return program;
   }

   /**
    * Returns a new array of newLength, copying as many leading values as fit and zero-filling the
    * rest: [1, 2, 3] with 5 gives [1, 2, 3, 0, 0].
    */
   public static float[] x(float[] values, int newLength) {
      if (newLength < 0) {
         throw new IllegalArgumentException();
      }
      int length = values.length;
      if (length < 0) {
         throw new ArrayIndexOutOfBoundsException();
      }
      int copyLength = Math.min(newLength, length);
      float[] copy = new float[newLength];
      System.arraycopy(values, 0, copy, 0, copyLength);
      return copy;
   }

   /**
    * Wraps the values in a direct native-order buffer of 4 bytes per float; flip leaves position 0
    * and limit at the count for GL reads.
    */
   public static FloatBuffer y(float[] values) {
      return (FloatBuffer)((Buffer)ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(values)).flip();
   }

   /**
    * Splits vector path text into one PathNode per command letter, each holding the letter and its
    * numbers.
    */
   public static PathNode[] z(String pathData) {
      ArrayList<PathNode> nodes = new ArrayList<>();
      // Scanning starts one past start, so the current command letter is never taken as the next
      // boundary; a letter is any of A to Z or a to z except e and E.
      int start = 0;
      int end;
      for (end = 1; end < pathData.length(); end++) {
         // advance to the next command letter, skipping exponent markers
         for (; end < pathData.length(); end++) {
            char c = pathData.charAt(end);
            if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
               break;
            }
         }
         // The segment runs from one command letter up to the next, trimmed of spaces.
         String segment = pathData.substring(start, end).trim();
         if (segment.length() > 0) {
            float[] values;
            char first = segment.charAt(0);
            // Close commands take no numbers.
            if (first == 'z' || first == 'Z') {
               values = new float[0];
            } else {
               try {
                  // The array is sized to the segment length, which always exceeds the number
                  // count, and then trimmed by x.
                  float[] parsed = new float[segment.length()];
                  int length = segment.length();
                  int count = 0;
                  // Parsing starts at 1 to skip the command letter.
                  int position = 1;
                  while (position < length) {
                     boolean afterExponent = false;
                     boolean seenDot = false;
                     boolean endOfNumber = false;
                     boolean keepSeparator = false;
                     int index;
                     for (index = position; index < segment.length(); index++) {
                        char c = segment.charAt(index);
                        if (c != ' ') {
                           if (c != 'E' && c != 'e') {
                              switch (c) {
                                 case ',':
                                    afterExponent = false;
                                    endOfNumber = true;
                                    break;
                                 // A minus sign inside a number, not just after an exponent,
                                 // starts a new number: "10-20" gives 10 and -20.
                                 case '-':
                                    if (index != position && !afterExponent) {
                                       afterExponent = false;
                                       endOfNumber = true;
                                       keepSeparator = true;
                                       break;
                                    }
                                    afterExponent = false;
                                    break;
                                 // A second dot starts a new number: "0.5.5" gives 0.5 and .5.
                                 case '.':
                                    if (!seenDot) {
                                       afterExponent = false;
                                       seenDot = true;
                                       break;
                                    }
                                    afterExponent = false;
                                    endOfNumber = true;
                                    keepSeparator = true;
                                    break;
                                 default:
                                    afterExponent = false;
                                    break;
                              }
                           } else {
                              afterExponent = true;
                           }
                        } else {
                           // Spaces and commas end a number and are skipped; a run of them just
                           // adds nothing.
                           afterExponent = false;
                           endOfNumber = true;
                        }
                        if (endOfNumber) {
                           break;
                        }
                     }
                     if (position < index) {
                        parsed[count] = Float.parseFloat(segment.substring(position, index));
                        count++;
                     }
                     // The minus sign and dot that start the next number are kept by not advancing
                     // past them.
                     if (keepSeparator) {
                        position = index;
                     } else {
                        position = index + 1;
                     }
                  }
                  // NumberFormatException from any number is rethrown with the whole segment in
                  // the message.
                  values = x(parsed, count);
               } catch (NumberFormatException e) {
                  throw new RuntimeException(StringConcat.joinThreeStrings("error in parsing \"", segment, "\""), e);
               }
            }
            PathNode node = new PathNode();
            node.type = segment.charAt(0);
            node.params = values;
            nodes.add(node);
         }
         // The next segment begins at this command letter.
         start = end;
      }
      // A lone final letter, such as the closing "z" in "M0 0z", never becomes a segment in the
      // loop, so it is added here with no numbers.
      if (end - start == 1 && start < pathData.length()) {
         PathNode node = new PathNode();
         node.type = pathData.charAt(start);
         node.params = new float[0];
         nodes.add(node);
      }
      return nodes.toArray(new PathNode[nodes.size()]);
   }

   public abstract void l(Node node) throws XPathException;

   /**
    * Rethrows any Throwable without wrapping by casting to the erased type T; the RuntimeException
    * return type lets callers write throw sneakyThrow(e) so the compiler sees that path end.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
