/*
 * Extends ViewBridge with video state. getValues merges ViewBridge's value set with four more
 * keys, 160001 to 160004, read from createValues, getState, getHeight and getWidth. handleCall
 * handles the values query, the listener and callback ids 160101 and 160102, and its own version
 * of 140111. All other ids go to ViewBridge, which can in turn pass them on to BaseBridge.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.bridge3.ViewLayoutSender;
import com.lorradex.playback.Callback2;
import com.lorradex.playback.Listener;
import com.lorradex.result.Result2;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;
import com.lorradex.observer.Handler2;

import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo(ids = {0, 1, 101, 119})
public abstract class VideoBridge extends ViewBridge {
    // This field is separate from ViewBridge's field of the same name: it caches the merged set,
    // while ViewBridge's field caches only ViewBridge's own entries.
    public PluginValueSet values;
    private PluginValueSet createValues2() {
        // Starting from super.getValues() puts ViewBridge's entries in the result and fills
        // ViewBridge's cache as a side effect.
        ValueSetBuilder builder = ValueSetBuilder.from(super.getValues());
        builder.put(160001, ValueSuppliers.of(new Supplier<Double>() {
            @Override
            public Double get() {
                // Here createValues is the abstract double getter, not a builder; autoboxing turns
                // its result into the Double the supplier returns.
                return VideoBridge.this.createValues();
            }
        }));
        builder.put(160002, ValueSuppliers.of(new Supplier<Result2>() {
            @Override
            public Result2 get() {
                return VideoBridge.this.getState();
            }
        }));
        builder.put(160003, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return VideoBridge.this.getHeight();
            }
        }));
        builder.put(160004, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return VideoBridge.this.getWidth();
            }
        }));
        return builder.build();
    }
    public abstract Result2 getState();

    public abstract double createValues();

    @Override
    public PluginValueSet getValues() {
        if (this.values != null) {
            return this.values;
        } else {
            this.values = createValues2();
        }
        return values;
    }

    public abstract void setListener(Listener listener);

    public abstract void setCallback(Callback2 callback);

    public abstract int getHeight();

    public abstract int getWidth();

    @Override
    public Object apply(Object o) {
        return handleCall((SparseArray) o);
    }

    @Override
    public Object handleCall(SparseArray<Object> args) {
        if (args == null) return null;
        PluginValueSet set = ValueSetBuilder.from(args).build();
        int method = set.intValue(-99999987);
        set.objectValue(-99999985, Class.class);
        switch (method) {
            case 140111:{
                Function<Object, Object> f = set.objectValue(0, Function.class);
                // A 1 at key 1 picks Handler2 and any other value picks ViewLayoutSender; both go
                // to setLayoutSender, so Handler2 must be assignable to ViewLayoutSender. This
                // case shadows ViewBridge's 140111, which always uses ViewLayoutSender.
                if (set.intValue(1) == 1) {
                    this.setLayoutSender(new Handler2(f));
                } else {
                    this.setLayoutSender(new ViewLayoutSender(f));
                }
            }
                break;
            case -99999986:
                return this.getValues().sparseArray();
            case 160101:{
                Listener listener = new Listener(set.objectValue(0, Function.class));
                this.setListener(listener);
            }break;
            case 160102:{
                Callback2 callback2 = new Callback2(set.objectValue(0, Function.class));
                this.setCallback(callback2);
            }
                break;
            default: return super.handleCall(args);
        }
        return null;
    }
}
