/*
 * Orders byte arrays by their unsigned bytes from a fixed start offset, ignoring earlier bytes,
 * for use as a Comparator.
 */
package dnssec.validation;

import java.util.Comparator;

/**
 * Compare byte arrays starting from specified offset.
 */
public final class ByteArrayOffsetComparator implements Comparator {
    public final int offset;

    public ByteArrayOffsetComparator(int offset) {
        this.offset = offset;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        byte[] data1 = (byte[]) o1, data2 = (byte[]) o2;

        // Bytes compare unsigned, e.g. 0x80 against 0x01 gives 127. When the shared range from the
        // offset is equal, the shorter array sorts first by total length.
        for (int i = offset; i < data1.length && i < data2.length; i++) {
            if (data1[i] != data2[i]) {
                return (data1[i] & 0xff) - (data2[i] & 0xff);
            }
        }

        return data1.length - data2.length;
    }
}
