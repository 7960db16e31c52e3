/*
 * Stand-in for com.loc.er, a short-named (R8) answer detail of the AMap location service (not
 * served): its code (i) and what the client should do next (h).
 */
package com.loc;

public class er {
    public String h;
    public String i;
}
