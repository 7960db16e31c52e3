/*
 * Exposes one list of ActionRouter items through a value set whose only entry, key 243001, is a
 * Supplier that calls getItems. handleCall answers only -99999986, with the SparseArray form of
 * that set. Any other code, or a null array, yields null.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.meta.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo({0, 1, 101, 27})
public abstract class ListBridgeBase implements Function {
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
        values.objectValue(-99999985, Class.class);
        switch (key) {
            case -99999986: return getValueSet().sparseArray();
            default: break;
        }
        return null;
    }

    /**
     * 获取插件值集。
     * @return PluginValueSet 插件值集
     */
    public PluginValueSet getValueSet() {
        // The set is built once and cached in pluginValues, so later calls and later -99999986
        // requests share the same object.
        if (pluginValues != null) {
            return pluginValues;
        } else {
            pluginValues = this.buildValueSet();
            return pluginValues;
        }
    }

    /**
     * 构建值集，登记列表取值回调。
     *
     * @return PluginValueSet 插件值集
     */
    private PluginValueSet buildValueSet() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.obtain();
        // The Supplier is stored instead of a list, so getItems is not called while the set is
        // built.
        valueSetBuilder.put(243001, ValueSuppliers.wrap(new Supplier<List<ActionRouter>>(){
            @Override
            public List<ActionRouter> get() {
                return getItems();
            }
        }));
        return valueSetBuilder.build();
    }

    public PluginValueSet pluginValues;

    public abstract List<ActionRouter> getItems();
}
