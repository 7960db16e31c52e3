/*
 * Routes request codes 150101 to 150116 from a SparseArray to a subclass's abstract operations and
 * hands codes it does not list to BaseBridge.handleCall. Callback requests wrap the Function in
 * slot 0 in a WebViewListener, WebViewCallback, WebViewObserver or Receiver, or in a Binder2
 * together with an Activity, before passing it on. Readable state (view, width, list bridge,
 * progress and headers) comes from a value set that is built once on demand and returned for
 * -99999986. Among the numbered codes, only 150108 and 150113 return objects.
 */
package com.lorradex.bridge2;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.binder.Binder2;
import com.lorradex.holder.Holder;
import com.lorradex.receiver.Receiver;
import com.lorradex.meta.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;
import com.lorradex.webview.WebViewCallback;
import com.lorradex.webview.WebViewListener;
import com.lorradex.webview.WebViewObserver;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.json.JSONObject;

@ClassInfo({0, 1, 101, 144})
public abstract class WebViewBridgeBase extends BaseBridge {
    @Override
    public Object apply(Object obj) {
        return this.handleCall((SparseArray<Object>)obj);
    }

    /**
     * 获取插件值集。
     *
     * @return PluginValueSet 插件值集
     */
    public PluginValueSet getValueSet() {
        // The first call builds and stores the set, and later calls return the stored object. The
        // five entries are therefore registered at most once unless pluginValues is replaced.
        if (pluginValues != null) {
            return pluginValues;
        }
        pluginValues = buildValueSet();
        return pluginValues;
    }

    /**
     * 构建值集，登记各取值回调。
     *
     * @return PluginValueSet 插件值集
     */
    private PluginValueSet buildValueSet() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.obtain();
        // Keys 150001 to 150005 map to getView, getWidth, getListBridge, getProgress and
        // getHeaders. Each entry wraps a Supplier, so nothing is read from the subclass while the
        // set is built.
        valueSetBuilder.put(150001, ValueSuppliers.wrap(new Supplier<View>() {
            @Override
            public View get() {
                return getView();
            }
        }));
        valueSetBuilder.put(150002, ValueSuppliers.wrap(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getWidth();
            }
        }));
        // This entry hands out a ListBridgeBase, which is itself a Function. A reader can send it
        // a -99999986 request to reach key 243001 and the ActionRouter items.
        valueSetBuilder.put(150003, ValueSuppliers.wrap(new Supplier<ListBridgeBase>() {
            @Override
            public ListBridgeBase get() {
                return getListBridge();
            }
        }));
        valueSetBuilder.put(150004, ValueSuppliers.wrap(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getProgress();
            }
        }));
        valueSetBuilder.put(150005, ValueSuppliers.wrap(new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getHeaders();
            }
        }));
        return valueSetBuilder.build();
    }

    @Override
    public Object handleCall(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        PluginValueSet values = ValueSetBuilder.wrap(args).build();
        int key = values.intValue(-99999987);
        values.objectValue(-99999985, Class.class);
        switch (key) {
            case 150101: {
                Function function = values.objectValue(0, Function.class);
                setWebViewListener(new WebViewListener(function));
                break;
            }
            case 150102: {
                Function function = values.objectValue(0, Function.class);
                setWebViewCallback(new WebViewCallback(function));
                break;
            }
            case 150103: {
                Function function = values.objectValue(0, Function.class);
                register(new Receiver(function));
                break;
            }
            case 150104: {
                reload();
                break;
            }
            case 150105: {
                destroy();
                break;
            }
            case 150106: {
                Activity activity = values.objectValue(0, Activity.class);
                Function function = values.objectValue(1, Function.class);
                // Slot 0 must hold the Activity and slot 1 the Function. The Function is wrapped
                // in a Binder2 and registered together with that Activity.
                registerBinder(activity, new Binder2(function));
                break;
            }
            case 150107: {
                Dialog dialog = values.objectValue(0, Dialog.class);
                Integer[] array = values.arrayValue(1, Integer.class);
                // A missing array becomes an empty Integer array, so setDialogs never receives
                // null as its second argument.
                if (array == null) {
                    array = new Integer[0];
                }
                setDialogs(dialog, array);
                break;
            }
            case 150108: {
                Activity activity = values.objectValue(0, Activity.class);
                // Returns the ViewActionBase that attachTo gives for the Activity. The caller can
                // then drive that view with codes 240101 to 240105.
                return attachTo(activity);
            }
            case 150109: {
                values.objectValue(0, Activity.class);
                break;
            }
            case 150110:
                setMode(values.intValue(0));
                break;
            case 150111: {
                Function function = values.objectValue(0, Function.class);
                setWebViewObserver(new WebViewObserver(function));
                break;
            }
            case 150112: {
                boolean flag = values.booleanValue(0);
                setEnabled(flag);
                break;
            }
            case 150113:
                // The Holder is returned as is, not converted to a SparseArray.
                return getHolder();
            case 150114: {
                String url = values.objectValue(0, String.class);
                loadUrl(url);
                break;
            }
            case 150115: {
                JSONObject obj = values.objectValue(0, JSONObject.class);
                loadData(obj);
                break;
            }
            case 150116:
                stop();
                break;
            case -99999986: return getValueSet().sparseArray();
            // Codes this class does not list go to BaseBridge.handleCall with the original array,
            // and its result is returned unchanged.
            default:return super.handleCall(args);
        }
        return null;
    }

    public abstract void setMode(int width);

    public abstract void destroy();

    public abstract void stop();

    public abstract Holder getHolder();

    public abstract void reload();

    public abstract View getView();

    public abstract void loadData(JSONObject obj);

    public abstract void setEnabled(boolean flag);

    public abstract void loadUrl(String url);
    public abstract Map<String, Object> getHeaders();
    public abstract ViewActionBase attachTo(Activity activity);
    public abstract int getWidth();
    public abstract void setDialogs(Dialog dialog, Integer[] array);
    public abstract void setWebViewListener(WebViewListener listener);
    public abstract void setWebViewCallback(WebViewCallback callback);
    public abstract void setWebViewObserver(WebViewObserver observer);
    public abstract void register(Receiver receiver);
    public abstract void registerBinder(Activity activity, Binder2 watcher);
    public abstract int getProgress();
    public abstract ListBridgeBase getListBridge();
    public abstract String getName();

    public PluginValueSet pluginValues;
}
