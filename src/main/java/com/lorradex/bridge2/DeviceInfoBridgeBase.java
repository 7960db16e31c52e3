/*
 * Answers a single request code, -99999986, with the SparseArray form of a value set that exposes
 * the subclass's device readings. The value set is built on first use and stored in pluginValues.
 * Its five entries, under keys 230001 to 230005, are Suppliers that call the abstract getters.
 * Every other code, and a null argument, yields null.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.meta.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;

import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo({0, 1, 101, 45})
public abstract class DeviceInfoBridgeBase implements Function {
    @Override
    public Object apply(Object obj) {
        return handleCall((SparseArray<Object>) obj);
    }

    public Object handleCall(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        PluginValueSet values = ValueSetBuilder.wrap(args).build();
        int key = values.intValue(-99999987);
        switch (key) {
            case -99999986:
                return getValueSet().sparseArray();
            default:
                break;
        }
        return null;
    }

    /**
     * 获取插件值集。
     *
     * @return PluginValueSet 插件值集
     */
    public PluginValueSet getValueSet() {
        // The first call builds the set, and later calls return the same object. Because the field
        // is public, a set stored there beforehand replaces the built one.
        if (pluginValues != null) {
            return pluginValues;
        } else {
            pluginValues = this.buildValueSet();
            return pluginValues;
        }
    }

    /**
     * 构建值集，登记各取值回调。
     *
     * @return PluginValueSet 插件值集
     */
    private PluginValueSet buildValueSet() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.obtain();
        // The entries hold Suppliers passed through ValueSuppliers.wrap rather than values, so
        // this method never calls the abstract getters itself. Key 230002 maps to getScreenWidth,
        // 230001 to getDensity, 230003 to getModel, 230004 to getScale and 230005 to isTablet.
        valueSetBuilder.put(230002, ValueSuppliers.wrap(new Supplier<Integer>(){
            @Override
            public Integer get() {
                return getScreenWidth();
            }
        }));
        valueSetBuilder.put(230001, ValueSuppliers.wrap(new Supplier<Integer>(){
            @Override
            public Integer get() {
                return getDensity();
            }
        }));
        valueSetBuilder.put(230003, ValueSuppliers.wrap(new Supplier<String>(){
            @Override
            public String get() {
                return getModel();
            }
        }));
        valueSetBuilder.put(230004, ValueSuppliers.wrap(new Supplier<Double>(){
            @Override
            public Double get() {
                return getScale();
            }
        }));
        valueSetBuilder.put(230005, ValueSuppliers.wrap(new Supplier<Boolean>(){
            @Override
            public Boolean get() {
                return isTablet();
            }
        }));
        return valueSetBuilder.build();
    }

    public PluginValueSet pluginValues;

    public abstract double getScale();

    public abstract boolean isTablet();

    public abstract int getDensity();

    public abstract int getScreenWidth();

    public abstract String getModel();
}
