/*
 * Sends two commands through a request function and discards any reply. invokeWith also puts a
 * BridgeListener in slot 0; since BridgeListener is itself a Function, the receiver gets a
 * function it can apply with the ids BridgeListener dispatches.
 */
package com.lorradex.ky;

import util.SparseArrayHelper;

import android.util.SparseArray;

import com.lorradex.b.ValueSetBuilder;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

/**
 * 命令桥接
 *
 * @Brief 通过调用函数发送命令
 */
@ClassInfo(codes = {0, 1, 771, 36})
public class BridgeCommand {
    public final Function<SparseArray<Object>, Object> invoker;

    public BridgeCommand(Function<SparseArray<Object>, Object> bridgeStub) {
        // A null stub falls back to ValueSetBuilder.defaultInvoker.
        this.invoker = bridgeStub == null ? ValueSetBuilder.defaultInvoker : bridgeStub;
    }

    public void invoke() {
        SparseArray<Object> vs = new SparseArray<>(2);
        SparseArrayHelper.putMethod(270032, vs, -99999987, -99999985, Void.class);
        invoker.apply(vs);
    }

    public void invokeWith(BridgeListener listener) {
        SparseArray<Object> vs = new SparseArray<>(3);
        // Slot 0 carries the listener as the command's only argument.
        vs.put(0, listener);
        SparseArrayHelper.putMethod(270033, vs, -99999987, -99999985, Void.class);
        invoker.apply(vs);
    }
}
