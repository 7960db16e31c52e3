/*
 * Stand-in for com.loc.s_2, a short-named (R8) upload request of the AMap location SDK (not served):
 * the body and the URL it goes to.
 */
package com.loc;

public class s_2 {
    public final byte[] body;
    public final String url;

    public s_2(byte[] body, String url) {
        this.body = body;
        this.url = url;
    }
}
