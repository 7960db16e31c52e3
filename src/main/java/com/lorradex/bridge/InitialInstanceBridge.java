/*
 * Implements InitialInstanceProvider by sending the Bundle to a Function handler at key 1, with
 * code 1 at key 0. It returns the handler's reply without casting, so null or a value of any type
 * passes straight through.
 */
package com.lorradex.bridge;

import android.os.Bundle;
import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo(value = {0, 1, 764, 36})
@ATSKeep
public class InitialInstanceBridge implements InitialInstanceProvider {
    public Function handler;

    public InitialInstanceBridge(Function handler) {
        this.handler = handler;
    }

    @Override
    public Object getInitialInstance(Bundle bundle) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, bundle);
        return this.handler.apply(args);
    }
}
