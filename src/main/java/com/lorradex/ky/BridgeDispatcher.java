/*
 * Receives requests as SparseArray values, reads the method id stored under key -99999987, unpacks
 * numbered argument slots into typed objects and calls the matching abstract handler that a
 * subclass provides. Raw SparseArray and Function arguments are wrapped on the way in as
 * BridgeParams, BridgeCallback, ConfigBase, ContextWrapper2 or the ad config classes, so handlers
 * never see the slot layout. The value set is created lazily on first need and returned as a
 * SparseArray when a request carries id -99999986. Being a Function, an instance can itself be
 * handed across as a request function.
 */
package com.lorradex.ky;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.b.ValueSetBuilder;
import com.lorradex.si.ClassInfo;
import com.lorradex.tb.ConfigBase;
import com.lorradex.wr.ContextWrapper2;
import com.lorradex.xe.AdCallbackConfig;
import com.lorradex.xe.AdConfig;
import com.lorradex.xe.AdListenerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 广告桥接调度器
 *
 * @Brief 按方法编号把调用分发到各抽象方法
 */
@ClassInfo(codes = {0, 1, 771, 27})
public abstract class BridgeDispatcher implements Function {
    // Returned by getValueSet; it stays null until that method first runs unless it is set from
    // outside.
    public PluginValueSet valueSet;

    @Override
    public Object apply(Object o) {
        // Any argument that is not a SparseArray throws ClassCastException here; null passes
        // through to dispatch and yields null.
        return dispatch((SparseArray) o);
    }

    private PluginValueSet createEmptyValueSet() {
        return ValueSetBuilder.obtain().build();
    }

    public abstract Object handleRequest(int i, PluginValueSet val);

    public abstract int registerAdCallback(AdCallbackConfig val);

    public abstract void startWithConfig(Context context, BridgeParams val, AdConfig val2, Function<SparseArray<Object>, Object> adapter);

    public abstract void handleWrapper(ContextWrapper2 wrap);

    public abstract void handleContext(Context context);

    public abstract void handleMap(Map<String, Object> map);

    public abstract void startWithListener(Context context, BridgeParams val, AdListenerConfig val2, Function<SparseArray<Object>, Object> adapter);

    public abstract void handleSparseArray(ConfigBase val);

    public abstract void handleString(String plainText);

    public abstract void handleContextArray(Context context, int[] values);

    public abstract void showActivity(Activity activity, List<BridgeCallback> val, int a, int b, Function<SparseArray<Object>, Object> adapter);

    public abstract void handleCode(int codeVal);

    public abstract Map<String, Object> getMap();

    public PluginValueSet getValueSet() {
        // Lazily creates an empty value set on the first call and keeps it for later calls.
        PluginValueSet s = valueSet;
        if (s != null) {
            return s;
        }
        valueSet = createEmptyValueSet();
        return valueSet;
    }

    // Returns the handler's result for the ids that produce one (271043, 270020, 270024,
    // -99999986) and null for every other id, unknown ones included.
    public Object dispatch(SparseArray<Object> params) {
        if (params == null) {
            return null;
        }
        // Arguments live at the small slot keys 0 to 4, while the id and expected return type sit
        // under the reserved negative keys.
        PluginValueSet b = ValueSetBuilder.from(params).build();
        int method = b.intValue(-99999987);
        b.objectValue(-99999985, Class.class);
        switch (method) {
            case 270019: {
                handleCode(b.intValue(0));
                return null;
            }
            case 271043: {
                // Slot 0 is an int and slot 1 a nested SparseArray, which is rebuilt into its own
                // value set before it is handed over.
                return handleRequest(b.intValue(0), ValueSetBuilder.from(b.objectValue(1, SparseArray.class)).build());
            }
            case 270020: {
                // The int result is boxed so dispatch can return it as an Object.
                return Integer.class.cast(registerAdCallback(new AdCallbackConfig(b.objectValue(0, Function.class))));
            }
            case 270022: {
                // Slots: 0 Context, 1 SparseArray for BridgeParams, 2 Function wrapped as
                // AdConfig, 3 Function passed on unchanged; case 270021 uses the same layout with
                // AdListenerConfig.
                Context targetInfo = b.objectValue(0, Context.class);
                Function backFunction = b.objectValue(3, Function.class);
                AdConfig config = new AdConfig(b.objectValue(2, Function.class));
                BridgeParams arg3 = new BridgeParams(b.objectValue(1, SparseArray.class));
                startWithConfig(targetInfo, arg3, config, backFunction);
                return null;
            }
            case 270024: {
                return getMap();
            }
            case 270021: {
                Context targetInfo = b.objectValue(0, Context.class);
                Function backFunction = b.objectValue(3, Function.class);
                AdListenerConfig config = new AdListenerConfig(b.objectValue(2, Function.class));
                BridgeParams arg3 = new BridgeParams(b.objectValue(1, SparseArray.class));
                startWithListener(targetInfo, arg3, config, backFunction);
                return null;
            }
            case 271050: {
                Map returnParam = b.objectValue(0, Map.class);
                handleMap(returnParam);
                return null;
            }
            case -99999986: {
                return getValueSet().sparseArray();
            }
            case 270013: {
                Activity uiActivity = b.objectValue(0, Activity.class);
                List callbacks = b.objectValue(1, List.class);
                // A missing list becomes an empty one, so showActivity always receives a list;
                // each element is wrapped as a BridgeCallback in its original order.
                List<Function<SparseArray<Object>, Object>> functions = callbacks == null ? new ArrayList<Function<SparseArray<Object>, Object>>(0) : callbacks;
                List<BridgeCallback> converters = new ArrayList<>();
                for (Function<SparseArray<Object>, Object> function : functions) {
                    converters.add(new BridgeCallback(function));
                }
                // Slots 2 and 3 are read as ints and slot 4 as a Function.
                int width = b.intValue(2);
                int height = b.intValue(3);
                Function command = b.objectValue(4, Function.class);
                showActivity(uiActivity, converters, width, height, command);
                return null;
            }
            case 270016: {
                SparseArray arg2 = b.objectValue(0, SparseArray.class);
                ConfigBase config = new ConfigBase(arg2);
                handleSparseArray(config);
                return null;
            }
            case 270015: {
                String text = b.objectValue(0, String.class);
                handleString(text);
                return null;
            }
            case 270017: {
                Context context = b.objectValue(0, Context.class);
                handleContext(context);
                return null;
            }
            case 270018: {
                Context context = b.objectValue(0, Context.class);
                int[] resultKey = b.objectValue(1, int[].class);
                handleContextArray(context, resultKey);
                return null;
            }
            case 270014: {
                SparseArray wrapped = b.objectValue(0, SparseArray.class);
                ContextWrapper2 wrapper = new ContextWrapper2(wrapped);
                handleWrapper(wrapper);
                break;
            }
            default:
                break;
        }
        return null;
    }
}
