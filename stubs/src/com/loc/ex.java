/*
 * Stand-in for com.loc.ex, a short-named (R8) location answer of the AMap location service (not
 * served): error code, and its text (V).
 */
package com.loc;

public class ex {
    public int errorCode;
    public String V;
}
