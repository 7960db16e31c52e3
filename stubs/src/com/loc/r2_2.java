/*
 * Stand-in for com.loc.r2_2, a short-named (R8) collector of the AMap location SDK (not served): its
 * context (f) and scan-result cache (d).
 */
package com.loc;

import android.content.Context;

public class r2_2 {
    public Context f;
    public d3_2 d;
}
