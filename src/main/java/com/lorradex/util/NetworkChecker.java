/*
 * Declares a callback that decides a network condition from a context and a telephony manager.
 */
package com.lorradex.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface NetworkChecker {
    boolean check(Context context, TelephonyManager manager);
}
