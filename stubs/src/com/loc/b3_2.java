/*
 * Stand-in for com.loc.b3_2, a short-named (R8) log item of the AMap location SDK (not served): a()
 * is its line in the log file.
 */
package com.loc;

public class b3_2 {
    public String text = "";
    public long time = System.currentTimeMillis();

    public String a() {
        return time + "," + text;
    }
}
