/*
 * Forwards getDispatchAdSdkInitializer to a Function handler as a SparseArray with code 1 at key
 * 0, the bundle at key 1 and the other object at key 2, and returns the reply without casting it.
 */
package com.lorradex.bridge;

import android.os.Bundle;
import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo(value = {0, 1, 764, 144})
@ATSKeep
public class DispatchBridge implements DispatchProvider {
    public Function handler;

    public DispatchBridge(Function listener) {
        this.handler = listener;
    }

    @Override
    public Object getDispatchAdSdkInitializer(Bundle bundle, Object ins) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, bundle);
        args.put(2, ins);
        return this.handler.apply(args);
    }
}
