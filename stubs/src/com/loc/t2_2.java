/*
 * Stand-in for com.loc.t2_2, a short-named (R8) log-cache entry of the AMap location SDK (not
 * served): two counters and when it was last touched (elapsed ms).
 */
package com.loc;

public class t2_2 {
    public int a;
    public int b;
    public long c;
}
