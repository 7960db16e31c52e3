/*
 * Stand-in for com.loc.x2_2, a short-named (R8) log cache of the AMap location SDK (not served): a
 * u2_2 with its kind (h: 0 = small and slow-ageing, else large and fast-ageing).
 */
package com.loc;

public class x2_2 extends u2_2 {
    public int h;
}
