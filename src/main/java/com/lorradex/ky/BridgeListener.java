/*
 * Receives callback requests as SparseArray values and routes them by the id under key -99999987
 * to onStart, onDone or onEvent, which a subclass implements. Id -99999986 returns the lazily
 * created value set as a SparseArray; every other id returns null.
 */
package com.lorradex.ky;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.b.ValueSetBuilder;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

/**
 * 桥接监听
 *
 * @Brief 按方法编号把回调分发到各抽象方法
 */
@ClassInfo(codes = {0, 1, 771, 30})
public abstract class BridgeListener implements Function {
    public PluginValueSet valueSet;

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray) o);
    }

    private PluginValueSet createEmptyValueSet() {
        return ValueSetBuilder.obtain().build();
    }

    public abstract void onDone();

    public abstract void onStart();

    public abstract void onEvent(int i, String plainText);

    public PluginValueSet getValueSet() {
        // Creates an empty value set on the first call and reuses it afterwards.
        PluginValueSet s = valueSet;
        if (s != null) {
            return s;
        }
        valueSet = createEmptyValueSet();
        return valueSet;
    }

    public Object dispatch(SparseArray<Object> params) {
        if (params == null) {
            return null;
        }
        PluginValueSet b = ValueSetBuilder.from(params).build();
        int method = b.intValue(-99999987);
        b.objectValue(-99999985, Class.class);
        switch (method) {
            case 268014: {
                onStart();
                return null;
            }
            case -99999986: {
                return getValueSet().sparseArray();
            }
            case 268015: {
                onDone();
                return null;
            }
            case 268013: {
                // Slot 0 holds the int code and slot 1 the String; after onEvent the switch falls
                // into default and null is returned.
                int code = b.intValue(0);
                String error = b.objectValue(1, String.class);
                onEvent(code, error);
            }
            default:
                break;
        }
        return null;
    }
}
