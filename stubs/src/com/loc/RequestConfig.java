/*
 * Stand-in for com.loc.RequestConfig, the AMap location SDK's client identity for its auth requests
 * (internal; not served). The stand-in holds no AMap keys: all are empty.
 */
package com.loc;

public class RequestConfig {
    public static String cryptKey = "";
    public static String clientName = "";
    public static String clientVersion = "";
    public static String signSalt = "";
    public static String requestKey = "";
    public static boolean requested;

    public String label = "";

    /** The server's public key (Base64 X.509); none here. */
    public String publicKeyData() {
        return "";
    }
}
