/*
 * Gathers several input samples into one buffer by copying their bytes back to back. It tracks how
 * many were added and the times of the first and last sample. clear resets the count so the same
 * instance can be refilled.
 */
package player.codec;

import com.loc.g2;

import decoder.InputBuffer;

import java.nio.ByteBuffer;

public final class ConcatBuffer extends InputBuffer {
    public int count;
    public int maxCount;
    public long timeUs;

    @Override
    public final void clear() {
        super.clear();
        this.count = 0;
    }

    // Appends a sample; refuses when full, when the decode-only flag differs, or past 3072000 bytes
    public final boolean appendBuffer(InputBuffer buffer) {
        g2.o(!buffer.hasFlag(1073741824));
        g2.o(!buffer.hasFlag(268435456));
        g2.o(!buffer.hasFlag(4));
        int count = this.count;
        // Limits apply only once something is held, so the first sample is always accepted however
        // large it is. Example: with 3,000,000 bytes already written and 80,000 remaining in the
        // new sample, 3,080,000 > 3,072,000, so the sample is refused.
        if (count > 0) {
            if (count >= this.maxCount || buffer.hasFlag(Integer.MIN_VALUE) != hasFlag(Integer.MIN_VALUE)) {
                return false;
            }
            ByteBuffer byteBuffer = buffer.data;
            if (byteBuffer != null) {
                ByteBuffer byteBuffer2 = this.data;
                if (byteBuffer2 != null && byteBuffer2.position() + byteBuffer.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int previousCount = this.count;
        this.count = previousCount + 1;
        // sampleTimeUs comes from the first sample and timeUs (set below) from the last, so
        // together they span the batch.
        if (previousCount == 0) {
            this.sampleTimeUs = buffer.sampleTimeUs;
            if (buffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        if (buffer.hasFlag(Integer.MIN_VALUE)) {
            this.flags = Integer.MIN_VALUE;
        }
        ByteBuffer byteBuffer3 = buffer.data;
        if (byteBuffer3 != null) {
            ensureCapacity(byteBuffer3.remaining());
            this.data.put(byteBuffer3);
        }
        this.timeUs = buffer.sampleTimeUs;
        return true;
    }

    public ConcatBuffer(int i) {
        super(i);
    }
}
