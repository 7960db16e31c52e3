/*
 * Turns SparseArray requests into calls on the abstract host operations below and exposes four
 * host readings through a lazily built value set. handleCall reads the code under -99999987 and
 * takes positional arguments from slots 0 to 2. Any code it does not list goes to
 * BaseBridge.handleCall. The -99999986 code returns the value set's SparseArray, which getValueSet
 * builds once and keeps in pluginValues.
 */
package com.lorradex.bridge2;

import android.app.Activity;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.callback.HostCallback;
import com.lorradex.callbackext.ExtendedHostCallback;
import com.lorradex.holder.HostResult;
import com.lorradex.receiver.Receiver;
import com.lorradex.meta.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo({0, 1, 101, 131})
public abstract class HostBridgeBase extends BaseBridge {
    @Override
    public Object apply(Object obj) {
        return handleCall((SparseArray<Object>) obj);
    }

    @Override
    public Object handleCall(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        PluginValueSet values = ValueSetBuilder.wrap(args).build();
        int key = values.intValue(-99999987);
        switch (key) {
            case 130101: {
                Function function = values.objectValue(0, Function.class);
                // Slot 1 selects the callback wrapper around the Function in slot 0. The value 1
                // gives an ExtendedHostCallback, and anything else gives a HostCallback.
                setHostCallback(values.intValue(1) == 1
                        ? new ExtendedHostCallback(function)
                        : new HostCallback(function)
                );
                break;
            }
            case 130102: {
                Function function = values.objectValue(0, Function.class);
                register(new Receiver(function));
                break;
            }
            case 130103: {
                Activity activity = values.objectValue(0, Activity.class);
                openActivity(activity);
                break;
            }
            case 130104: {
                // Arguments are positional: slot 0 holds the Activity, slot 1 a payload of any
                // type and slot 2 a String. They are passed in that order to openActivityWithData.
                Activity activity = values.objectValue(0, Activity.class);
                Object data = values.objectValue(1, Object.class);
                String key1 = values.objectValue(2, String.class);
                openActivityWithData(activity, data, key1);
                break;
            }
            // Returns the HostResult object itself rather than a SparseArray.
            case 130106: return getResult();
            case -99999986: return getValueSet().sparseArray();
            default:
               // Codes not listed above, including 130105, go to BaseBridge.handleCall with the
               // original array, and its result is returned as is.
               return super.handleCall(args);
        }
        return null;
    }

    /**
     * 获取插件值集。
     *
     * @return PluginValueSet 插件值集
     */
    public PluginValueSet getValueSet() {
        // Built on the first call and then reused. Nothing here clears pluginValues, so the four
        // suppliers are registered only once per instance unless the field is reset.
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
        // Keys 130001 to 130004 map to getCode, getExtras, getStatus and getDuration. Each entry
        // wraps a Supplier, so this method does not call the getters.
        valueSetBuilder.put(130001, ValueSuppliers.wrap(new Supplier<Integer>(){
            @Override
            public Integer get() {
                return getCode();
            }
        }));
        valueSetBuilder.put(130002, ValueSuppliers.wrap(new Supplier<Map<String, Object>>(){
            @Override
            public Map<String, Object> get() {
                return getExtras();
            }
        }));
        valueSetBuilder.put(130003, ValueSuppliers.wrap(new Supplier<Integer>(){
            @Override
            public Integer get() {
                return getStatus();
            }
        }));
        valueSetBuilder.put(130004, ValueSuppliers.wrap(new Supplier<Long>(){
            @Override
            public Long get() {
                return getDuration();
            }
        }));
        return valueSetBuilder.build();
    }

    public PluginValueSet pluginValues;

    public abstract void register(Receiver receiver);

    public abstract void setHostCallback(HostCallback callback);

    public abstract void openActivity(Activity activity);

    public abstract void openActivityWithData(Activity activity, Object object, String extras);

    public abstract HostResult getResult();
    public abstract int getCode();

    public abstract int getStatus();
    public abstract Map<String, Object> getExtras();
    public abstract long getDuration();
}
