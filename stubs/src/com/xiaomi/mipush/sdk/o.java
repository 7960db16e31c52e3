/*
 * Stand-in for com.xiaomi.mipush.sdk.o, the Xiaomi push SDK's client entry point (MiPushClient, short
 * name from R8; not served). Commands are answered at once by the stand-in (there is no push server):
 * each answer reaches the app's PushMessageReceiver through PushMessageHelper.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.ee;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class o {
    /** the application context, set by the app before registering */
    public static Context a;

    private o() {
    }

    /** Argument check: throws IllegalArgumentException when value is null. */
    public static void f(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("param " + name + " is not nullable");
        }
    }

    /** Forgets the aliases, topics and accounts of an earlier registration (a new one starts clean). */
    public static void g(Context context) {
        extra(context).edit().remove("aliases").remove("topics").remove("accounts").commit();
    }

    /** Post-registration housekeeping of the real SDK (geofences); nothing to keep here. */
    public static void w(Context context) {
    }

    /** Post-registration housekeeping of the real SDK (notification channels); nothing to keep here. */
    public static void n(Context context) {
    }

    /** Post-registration housekeeping of the real SDK (pending commands); nothing to keep here. */
    public static void o(Context context) {
    }

    /** Accept time from 00:00 to endHour:endMinute; 00:00-00:00 pauses the push. */
    public static void x(Context context, int endHour, int endMinute) {
        String start = "00:00";
        String end = String.format(Locale.US, "%02d:%02d", endHour, endMinute);
        if (!registered(context)) {
            return;
        }
        x_2.d(context).i(start.equals(end));
        a(context, start, end);
        answer(context, ee.COMMAND_SET_ACCEPT_TIME.a_6, Arrays.asList(start, end));
    }

    /** A command with one argument (set-alias, unset-alias ...). */
    public static void y(Context context, String command, String value) {
        if (!registered(context) || TextUtils.isEmpty(value)) {
            return;
        }
        if (ee.COMMAND_SET_ALIAS.a_6.equals(command)) {
            c(context, value);
        } else if (ee.COMMAND_UNSET_ALIAS.a_6.equals(command)) {
            s(context, value);
        }
        answer(context, command, new ArrayList<>(Arrays.asList(value)));
    }

    /** The aliases set so far. */
    public static List<String> k(Context context) {
        return list(context, "aliases");
    }

    /** The topics subscribed so far. */
    public static List<String> l(Context context) {
        return list(context, "topics");
    }

    /** The user accounts set so far. */
    public static List<String> m(Context context) {
        return list(context, "accounts");
    }

    /** Notes an alias the push server reports as set. */
    public static void c(Context context, String alias) {
        add(context, "aliases", alias);
    }

    /** Forgets an alias. */
    public static void s(Context context, String alias) {
        remove(context, "aliases", alias);
    }

    /** Notes a topic the push server reports as subscribed. */
    public static void d(Context context, String topic) {
        add(context, "topics", topic);
    }

    /** Forgets a topic. */
    public static void t(Context context, String topic) {
        remove(context, "topics", topic);
    }

    /** Notes a user account the push server reports as set. */
    public static void b(Context context, String account) {
        add(context, "accounts", account);
    }

    /** Forgets a user account. */
    public static void r(Context context, String account) {
        remove(context, "accounts", account);
    }

    /** Notes the accept time the push server reports (HH:mm to HH:mm). */
    public static void a(Context context, String start, String end) {
        extra(context).edit().putString("accept_time", start + "," + end).commit();
    }

    /** Forgets the accept time. */
    public static void q(Context context) {
        extra(context).edit().remove("accept_time").commit();
    }

    private static android.content.SharedPreferences extra(Context context) {
        return context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    private static List<String> list(Context context, String key) {
        List<String> values = new ArrayList<>();
        for (String value : extra(context).getString(key, "").split(",")) {
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        return values;
    }

    private static void add(Context context, String key, String value) {
        List<String> values = list(context, key);
        if (!TextUtils.isEmpty(value) && !values.contains(value)) {
            values.add(value);
            extra(context).edit().putString(key, TextUtils.join(",", values)).commit();
        }
    }

    private static void remove(Context context, String key, String value) {
        List<String> values = list(context, key);
        if (values.remove(value)) {
            extra(context).edit().putString(key, TextUtils.join(",", values)).commit();
        }
    }

    /** Commands need the app id that the registration stored. */
    private static boolean registered(Context context) {
        return !TextUtils.isEmpty(x_2.d(context).e());
    }

    private static void answer(Context context, String command, List<String> arguments) {
        PushMessageHelper.deliver(context, new MiPushCommandMessage(command, arguments, 0L, null),
                PushMessageHelper.MESSAGE_COMMAND);
    }
}
