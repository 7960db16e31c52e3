/*
 * Wraps a request function and turns three typed queries into requests, casting each reply to the
 * expected type. getCode writes the method id under key -99999987 and the return type under
 * -99999985, the pair BridgeDispatcher and BridgeListener read when they receive a request; the
 * other two queries pass their id and type through helpers.
 */
package com.lorradex.ky;

import util.SparseArrayHelper;

import android.util.SparseArray;

import com.lorradex.b.ValueSetBuilder;
import com.lorradex.si.ClassInfo;
import com.lorradex.tv.ParamBuilder;
import com.cydario.main.ui.viewmodel.RouteNavigator;

import java.util.List;
import java.util.function.Function;

/**
 * 桥接回调
 *
 * @Brief 通过调用函数读取回调结果
 */
@ClassInfo(codes = {0, 1, 771, 29})
public class BridgeCallback {
    public Function<SparseArray<Object>, Object> invoker;

    // A null stub falls back to ValueSetBuilder.defaultInvoker.
    public BridgeCallback(Function<SparseArray<Object>, Object> stub) {
        this.invoker = stub == null ? ValueSetBuilder.defaultInvoker : stub;
    }

    public BridgeParams getResult() {
        // The id 271045 and SparseArray type go through RouteNavigator.buildParams; any reply that
        // is not a SparseArray, null included, makes this return null.
        ParamBuilder cmd = RouteNavigator.buildParams(271045, SparseArray.class);
        Object taggedResult = invoker.apply(cmd.build());
        if (taggedResult instanceof SparseArray) {
            return new BridgeParams((SparseArray) taggedResult);
        }
        return null;
    }

    public int getCode() {
        SparseArray<Object> request = new SparseArray<>();
        request.put(-99999987, 271044);
        request.put(-99999985, int.class);
        // Unboxing the reply throws NullPointerException if it is null and ClassCastException if
        // it is not an Integer.
        return (int) invoker.apply(request);
    }

    public List<String> getItems() {
        SparseArray<Object> request = new SparseArray<>();
        SparseArrayHelper.putMethod(271046, request, -99999987, -99999985, List.class);
        return (List<String>) invoker.apply(request);
    }
}
