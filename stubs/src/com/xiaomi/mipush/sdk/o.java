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

    /** Forgets the aliases of an earlier registration (a new one starts clean). */
    public static void g(Context context) {
        context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit().remove("aliases").commit();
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
        answer(context, ee.COMMAND_SET_ACCEPT_TIME.a_6, Arrays.asList(start, end));
    }

    /** A command with one argument (set-alias, unset-alias ...). */
    public static void y(Context context, String command, String value) {
        if (!registered(context) || TextUtils.isEmpty(value)) {
            return;
        }
        List<String> aliases = k(context);
        if (ee.COMMAND_SET_ALIAS.a_6.equals(command) && !aliases.contains(value)) {
            aliases.add(value);
        } else if (ee.COMMAND_UNSET_ALIAS.a_6.equals(command)) {
            aliases.remove(value);
        }
        context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit()
                .putString("aliases", TextUtils.join(",", aliases)).commit();
        answer(context, command, new ArrayList<>(Arrays.asList(value)));
    }

    /** The aliases set so far. */
    public static List<String> k(Context context) {
        String joined = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).getString("aliases", "");
        List<String> aliases = new ArrayList<>();
        for (String alias : joined.split(",")) {
            if (!alias.isEmpty()) {
                aliases.add(alias);
            }
        }
        return aliases;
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
