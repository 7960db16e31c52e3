/*
 * Mutable bag of request settings read by transports: URL, string parameters, two timeouts
 * starting at -1, and a method code.
 */
package com.lorradex.network;

import com.lorradex.si.ClassInfo;

import java.util.Map;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x001e,
                0x001d,
        }
)
public class NetworkRequest2 {
    public String url;
    public Map<String, String> params;
    public long connectTimeout = -1;
    public long readTimeout = -1;
    public int method;
}
