/*
 * Stand-in for the MSA device-id SDK's JLibrary (not served; native): loads the SDK's native part,
 * which the stand-in does not have.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
