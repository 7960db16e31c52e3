/*
 * Converts between an AdSpec and a PluginValueSet keyed by numeric ids. Reading a SparseArray, the
 * constructor fills both the AdSpec fields and a value set that getters such as getTag and
 * toCallProxy query directly. buildValueSet goes the other way, copying each listed AdSpec getter
 * into a new value set, pulling a request function out of any PluginValueSet field the object
 * holds, and optionally adding a tag and its flag.
 */
package com.lorradex.ky;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.lorradex.b.ValueSetBuilder;
import com.lorradex.si.ClassInfo;
import com.lorradex.tb.AdSpec;
import com.lorradex.provider2.FunctionResolver;
import com.lorradex.x.SdkVersion;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

/**
 * 桥接参数构造
 *
 * @Brief 继承 AdSpec，负责广告配置与值集之间的转换
 */
@ClassInfo(codes = {0, 1, 771, 35})
public class BridgeParams extends AdSpec {
    public final PluginValueSet valueSet;

    public BridgeParams(SparseArray<Object> params) {
        super(params);
        valueSet = ValueSetBuilder.from(params).build();
    }

    // Looks first under 8260028, the key buildValueSet writes, then under 260026; any failure
    // reading the second key is swallowed, leaving the raw value null before
    // FunctionResolver.resolve runs.
    private static Function<SparseArray<Object>, Object> extractInvoker(PluginValueSet valueSet) {
        Object raw = null;
        if (valueSet != null) {
            raw = valueSet.objectValue(8260028, Object.class);
            if (raw == null) {
                try {
                    raw = valueSet.objectValue(260026, Function.class);
                } catch (Throwable ignored) {
                }
            }
        }
        return FunctionResolver.resolve(raw);
    }

    public PluginValueSet getValueSet() {
        return valueSet;
    }

    public String getTag() {
        if (valueSet == null) {
            return null;
        }
        return valueSet.objectValue(8260029, String.class);
    }

    // Returns null when no request function can be resolved from the value set.
    public ValueBridge toCallProxy() {
        Function<SparseArray<Object>, Object> adapter = extractInvoker(valueSet);
        if (adapter != null) {
            return new ValueBridge(adapter);
        }
        return null;
    }

    public Map getValueSetExtras() {
        if (valueSet == null) {
            return null;
        }
        return valueSet.objectValue(8260032, Map.class);
    }

    // Reads the flag that buildValueSet stores under 8260030 next to the tag.
    public boolean isTagEnabled() {
        if (valueSet == null) {
            return false;
        }
        return valueSet.booleanValue(8260030);
    }

    /**
     * 广告配置转值集，不带标签
     */
    public static final PluginValueSet fromParams(AdSpec params) {
        return buildValueSet(params, null, false);
    }

    // A null params yields an empty value set; tag keys 8260029 and 8260030 are written only when
    // tagValue is non-empty, so fromParams never writes them.
    public static final PluginValueSet buildValueSet(AdSpec params, String tagValue, boolean tagEnabled) {
        ValueSetBuilder settings = ValueSetBuilder.obtain();
        if (params == null) {
            return settings.build();
        }
        settings.put(260001, params.getId());
        settings.put(260002, params.getType());
        settings.put(260003, params.getSlot());
        settings.put(260004, params.getWeight());
        settings.put(260005, params.getFlag());
        settings.put(260006, params.getExtras());
        settings.put(260007, params.isVisible());
        // Extras, the visible flag, the name and the enabled flag are also stored under the small
        // keys 7, 8, 10 and 9.
        settings.put(7, params.getExtras());
        settings.put(8, params.isVisible());
        settings.put(260008, params.getName());
        settings.put(260009, params.isEnabled());
        settings.put(10, params.getName());
        settings.put(9, params.isEnabled());
        settings.put(260010, params.getCallback());
        settings.put(260011, params.getScale());
        settings.put(2600012, params.getRatio());
        settings.put(260013, params.getDataSource());
        settings.put(260014, params.getTitle());
        settings.put(260015, params.getCount());
        settings.put(260016, params.getBudget());
        settings.put(260017, params.getAdType());
        settings.put(260018, params.getUnit());
        settings.put(260019, params.getPlacement());
        settings.put(260020, params.getGroup());
        settings.put(260021, params.getFormat());
        settings.put(260022, params.getPriority());
        settings.put(260023, params.getSource());
        settings.put(8260032, params.getConfig());
        PluginValueSet internal = null;
        try {
            // Only fields declared by the runtime class itself are scanned, not inherited ones; if
            // several hold a PluginValueSet the last one wins, and a reflection failure stops the
            // scan but keeps any value found so far.
            Field[] fields = params.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(params) instanceof PluginValueSet) {
                    internal = (PluginValueSet) field.get(params);
                }
                field.setAccessible(false);
            }
        } catch (Exception ignored) {
        }
        if (internal != null) {
            settings.put(8260028, extractInvoker(internal));
            // For SDK codes below 7400 the ad slot object stored under 260027 is copied over from
            // the inner value set.
            if (SdkVersion.current().getCode() < 7400) {
                // 低版本兼容
                settings.put(260027, (Object) internal.objectValue(260027, IMediationAdSlot.class));
            }
        }
        settings.put(260024, params.getEmbed());
        settings.put(260025, params.getPosition());
        settings.put(260008, params.getName());
        if (!TextUtils.isEmpty(tagValue)) {
            settings.put(8260029, tagValue);
            settings.put(8260030, tagEnabled);
        }
        return settings.build();
    }

    public static PluginValueSet withValue(PluginValueSet valueSet, String paramValue) {
        ValueSetBuilder info = ValueSetBuilder.from(valueSet);
        // 260022 is the key buildValueSet fills from getPriority; here it is set to paramValue in
        // a builder started from valueSet.
        info.put(260022, paramValue);
        return info.build();
    }
}
