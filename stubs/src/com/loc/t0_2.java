/*
 * Stand-in for com.loc.t0_2, a short-named (R8) upload config of the AMap location SDK (not served):
 * the cache folder (a) and its version (b), the upload URL (c), the cache's entry limit (d), how an
 * entry is sealed (e), the limiter (f) and the buffer that joins entries for one upload (g).
 */
package com.loc;

import java.io.ByteArrayOutputStream;

public class t0_2 {
    public interface Encoder {
        byte[] a(byte[] data);
    }

    /** Joins entries: c(bytes) adds one, a() answers all. */
    public static class Collector {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public void c(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
        }

        public byte[] a() {
            return out.toByteArray();
        }
    }

    public String a;
    public int b = 1;
    public String c;
    public int d = 100;
    public Encoder e = data -> data;
    public j1 f;
    public Collector g = new Collector();
}
