/*
 * Stand-in for com.tencent.beacon.pack.a_2, the Tencent beacon SDK's JCE input stream (short name
 * from R8; not served): reads a field head (tag and type) of a JCE-packed buffer.
 */
package com.tencent.beacon.pack;

import java.nio.ByteBuffer;

public class a_2 {
    /** A field head: its tag and its JCE type. */
    public static class a_3 {
        public byte type;
        public int tag;
    }

    private final ByteBuffer buffer;

    public a_2(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    /** Reads the next head into the given one; answers how many bytes it took (1, or 2 for tags >= 15). */
    public int a(a_3 head) {
        byte b = buffer.get();
        head.type = (byte) (b & 0x0f);
        head.tag = (b & 0xf0) >> 4;
        if (head.tag == 15) {
            head.tag = buffer.get() & 0xff;
            return 2;
        }
        return 1;
    }
}
