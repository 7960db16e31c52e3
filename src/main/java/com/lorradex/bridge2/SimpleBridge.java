/*
 * Answers only the values query. handleCall returns the sparse-array form of a cached set that
 * holds an index under 263001 and a label under 263002, and returns null for every other id and
 * for null input. It does not extend BaseBridge, so none of the shared setter ids are routed.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;

import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo(ids = {0, 1, 101, 35})
public abstract class SimpleBridge implements Function {
    public PluginValueSet values;
    // Each entry wraps a supplier that calls the subclass getter, so the set reflects getIndex and
    // getLabel rather than fixed values.
    private PluginValueSet createValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(263001, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return SimpleBridge.this.getIndex();
            }
        }));
        builder.put(263002, ValueSuppliers.of(new Supplier<String>() {
            @Override
            public String get() {
                return SimpleBridge.this.getLabel();
            }
        }));
        return builder.build();
    }

    public abstract String getLabel();

    public abstract int getIndex();


    @Override
    public Object apply(Object o) {
        return handleCall((SparseArray) o);
    }

    public Object handleCall(SparseArray<Object> args) {
        if (args == null) return null;
        PluginValueSet set = ValueSetBuilder.from(args).build();
        int method = set.intValue(-99999987);
        set.objectValue(-99999985, Class.class);
        switch (method) {
            case -99999986:
                return this.getValues().sparseArray();
            default: break;
        }
        return null;
    }

    public PluginValueSet getValues() {
        // The set is built on first use and kept in values afterward.
        return this.values != null ? this.values : (this.values = this.createValues());
    }
}
