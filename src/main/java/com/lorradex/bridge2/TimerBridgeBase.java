/*
 * Routes request codes 222101 and 222102 to the abstract onStart and onStop. It answers -99999986
 * with the SparseArray form of a value set that has no entries. All other codes, and a null array,
 * return null, and neither lifecycle call returns a value.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo({0, 1, 101, 29})
public abstract class TimerBridgeBase  implements Function {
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
            case 222101:
                onStart();
                break;
            case 222102:
                onStop();
                break;
            case -99999986:
                return getValueSet().sparseArray();
            default:
                break;
        }
        return null;
    }

    /**
     * 获取插件值集。
     * @return PluginValueSet 插件值集
     */
    public PluginValueSet getValueSet() {
        if (pluginValues != null) {
            return pluginValues;
        } else {
            pluginValues = this.buildValueSet();
            return pluginValues;
        }
    }

    /**
     * 构建空的插件值集。
     *
     * @return PluginValueSet 插件值集
     */
    private PluginValueSet buildValueSet() {
        // No entries are registered, so the -99999986 reply comes from an empty value set. The set
        // is still created once and cached, as in the other bridges.
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.obtain();
        return valueSetBuilder.build();
    }

    // 成员变量
    public PluginValueSet pluginValues;

    public abstract void onStop();

    public abstract void onStart();
}
