/*
 * Publishes eight app and user strings and a header map through a value set whose entries are
 * Suppliers that call the abstract getters. handleCall answers only -99999986, with the
 * SparseArray form of the set. The switch has no other case, so any other code returns null, as a
 * null array does. The set is created on the first getValueSet call and then kept in pluginValues.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.meta.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo({0, 1, 101, 30})
public abstract class ProfileBridgeBase implements Function {
    // 实现Function接口的apply方法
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
            case -99999986:
                return getValueSet().sparseArray();
        }
        return null;
    }

    /**
     * 获取插件值集。
     *
     * @return PluginValueSet 插件值集
     */
    public PluginValueSet getValueSet() {
        // Later calls return the cached object. A value set assigned to the public field
        // beforehand is used instead of building one.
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
        // Keys run from 250001 to 250009: app name, app id, secret, version, device id under
        // 250005, header map under 250006, then user id, token and channel. Only the Supplier, not
        // the value, is passed to ValueSuppliers.wrap.
        valueSetBuilder.put(250001, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getAppName();
            }
        }));
        valueSetBuilder.put(250002, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getAppId();
            }
        }));
        valueSetBuilder.put(250003, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getSecret();
            }
        }));
        valueSetBuilder.put(250004, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getVersion();
            }
        }));
        // This entry supplies a Map, unlike the String entries around it, so readers of 250006
        // must expect a Map.
        valueSetBuilder.put(250006, ValueSuppliers.wrap(new Supplier<Map<String, String>>() {
            @Override
            public Map<String, String> get() {
                return getHeaderMap();
            }
        }));
        valueSetBuilder.put(250005, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getDeviceId();
            }
        }));
        valueSetBuilder.put(250007, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getUserId();
            }
        }));
        valueSetBuilder.put(250008, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getToken();
            }
        }));
        valueSetBuilder.put(250009, ValueSuppliers.wrap(new Supplier<String>() {
            @Override
            public String get() {
                return getChannel();
            }
        }));
        return valueSetBuilder.build();
    }

    // 成员变量
    public PluginValueSet pluginValues;

    public abstract String getUserId();

    public abstract String getVersion();

    public abstract String getAppId();

    public abstract Map<String, String> getHeaderMap();

    public abstract String getDeviceId();

    public abstract String getAppName();

    public abstract String getSecret();

    public abstract String getToken();

    public abstract String getChannel();
}
