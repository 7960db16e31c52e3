/*
 * Process-wide singleton that hands out transports; every createTransport call builds a fresh
 * HttpTransport.
 */
package com.lorradex.network;

import com.lorradex.si.ClassInfo;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x001e,
                0x001e,
        }
)
public class NetworkManager {
    public static NetworkManager getInstance() {
        return Holder.getInstance();
    }

    public Transport createTransport() {
        return new HttpTransport();
    }

    @ClassInfo(
            values = {
                    0x0000,
                    0x0001,
                    0x001e,
                    0x0010,
            }
    )
    public final static class Holder {
        // Created when Holder is first initialized, which the JVM does once and thread-safely on
        // the first getInstance call.
        public final static NetworkManager instance = new NetworkManager();

        public static NetworkManager getInstance() {
            return instance;
        }
    }
}
