/*
 * Reads request timing values across a Function boundary. A channel-built instance asks for one of
 * three longs by code, and a delegate-built instance answers from the real RequestTiming. Code 1
 * means start, 2 means first frame and 3 means end.
 */
package com.lorradex.dm;

import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

// Carries RequestTiming calls over a Function channel; slot 0 of each SparseArray holds the call code.
@ClassInfo(value = {0, 1, 1581, 60})
@ATSKeep
public class TimingBridge implements RequestTiming, Function {
    public RequestTiming delegate;
    public Function channel;

    @Override
    public Object apply(Object obj) {
        // Each value is boxed as a Long to match the getters' cast; an unknown code returns null,
        // which a sending getter cannot unbox.
        switch (((Integer) ((SparseArray) obj).get(0)).intValue()) {
            case 1:
                return Long.valueOf(this.delegate.getStartRequestTime());
            case 2:
                return Long.valueOf(this.delegate.getFirstFrameTime());
            case 3:
                return Long.valueOf(this.delegate.getEndRequestTime());
            default:
                return null;
        }
    }

    // Sending side: the getters need channel, while apply needs delegate.
    public TimingBridge(Function function) {
        this.channel = function;
    }

    public TimingBridge(RequestTiming requestTiming) {
        this.delegate = requestTiming;
    }

    @Override
    public long getEndRequestTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 3);
        return ((Long) this.channel.apply(sparseArray)).longValue();
    }

    @Override
    public long getFirstFrameTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        return ((Long) this.channel.apply(sparseArray)).longValue();
    }

    @Override
    public long getStartRequestTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        return ((Long) this.channel.apply(sparseArray)).longValue();
    }
}
