/*
 * Wraps a request function and exposes typed getters, each building a request that carries a
 * method id and an expected return type, either written directly under keys -99999987 and
 * -99999985 or passed with those keys to SparseArrayHelper.putMethod, and then casting the reply.
 * Only asCallback and getDataSource wrap the reply in a helper type; every other getter returns it
 * as is.
 */
package com.lorradex.ky;

import util.SparseArrayHelper;

import android.util.SparseArray;

import com.lorradex.b.ValueSetBuilder;
import com.lorradex.si.ClassInfo;
import com.lorradex.un.CallbackProxy;
import com.lorradex.un.ResultHolder;
import com.lorradex.provider2.FunctionResolver;

import java.util.Map;
import java.util.function.Function;

/**
 * 值集桥接
 *
 * @Brief 通过调用函数按方法编号读取值
 */
@ClassInfo(codes = {0, 1, 771, 39})
public class ValueBridge {
    public final Function<SparseArray<Object>, Object> invoker;

    public ValueBridge(Function<SparseArray<Object>, Object> adapter) {
        // A null adapter falls back to ValueSetBuilder.defaultInvoker.
        this.invoker = adapter == null ? ValueSetBuilder.defaultInvoker : adapter;
    }

    public CallbackProxy asCallback() {
        SparseArray<Object> sa = new SparseArray<>(2);
        SparseArrayHelper.putMethod(266101, sa, -99999987, -99999985, Object.class);
        Object result = invoker.apply(sa);
        // A reply that is not a Function, null included, makes this return null.
        if (result instanceof Function) {
            return new CallbackProxy((Function) result);
        }
        return null;
    }

    public ResultHolder getDataSource() {
        SparseArray<Object> sa = new SparseArray<>(2);
        SparseArrayHelper.putMethod(266102, sa, -99999987, -99999985, Object.class);
        Object result = invoker.apply(sa);
        // Always returns a ResultHolder; whatever FunctionResolver.resolve makes of the reply is
        // wrapped without a null check.
        return new ResultHolder(FunctionResolver.resolve(result));
    }

    public boolean isReady() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266002);
        sa.put(-99999985, boolean.class);
        // An unboxing cast like this one throws NullPointerException on a null reply and
        // ClassCastException on a reply of another boxed type; the same holds for every primitive
        // getter below.
        return (boolean) invoker.apply(sa);
    }

    public int getCount() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266104);
        sa.put(-99999985, int.class);
        return (int) invoker.apply(sa);
    }

    public String getName() {
        SparseArray<Object> sa = new SparseArray<>(2);
        SparseArrayHelper.putMethod(266008, sa, -99999987, -99999985, String.class);
        // String getters cast the reply, so null passes through but a non-String reply throws
        // ClassCastException.
        return (String) invoker.apply(sa);
    }

    public boolean isActive() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266001);
        sa.put(-99999985, boolean.class);
        return (boolean) invoker.apply(sa);
    }

    public Map<String, Object> getExtras() {
        SparseArray<Object> sa = new SparseArray<>(2);
        SparseArrayHelper.putMethod(266006, sa, -99999987, -99999985, Map.class);
        // The Map cast is unchecked, so key and value types are not verified here.
        return (Map<String, Object>) invoker.apply(sa);
    }

    public float getScale() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266010);
        sa.put(-99999985, float.class);
        // Float getters need a Float reply; an Integer or Double reply throws ClassCastException
        // when unboxed.
        return (float) invoker.apply(sa);
    }

    public boolean isVisible() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266007);
        sa.put(-99999985, boolean.class);
        return (boolean) invoker.apply(sa);
    }

    public String getTitle() {
        SparseArray<Object> sa = new SparseArray<>(2);
        SparseArrayHelper.putMethod(266103, sa, -99999987, -99999985, String.class);
        return (String) invoker.apply(sa);
    }

    public float getRatio() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266011);
        sa.put(-99999985, float.class);
        return (float) invoker.apply(sa);
    }

    public boolean isEnabled() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266009);
        sa.put(-99999985, boolean.class);
        return (boolean) invoker.apply(sa);
    }

    public float getAlpha() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266004);
        sa.put(-99999985, float.class);
        return (float) invoker.apply(sa);
    }

    public boolean isLoaded() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266005);
        sa.put(-99999985, boolean.class);
        return (boolean) invoker.apply(sa);
    }

    public boolean isFinished() {
        SparseArray<Object> sa = new SparseArray<>(2);
        sa.put(-99999987, 266003);
        sa.put(-99999985, boolean.class);
        return (boolean) invoker.apply(sa);
    }
}
