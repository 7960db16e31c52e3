/*
 * Relays foreground and background events to listeners held through weak references. bindCallback
 * hands the supplied function a parameter array carrying a SimpleCallback whose onStart and onStop
 * re-enter this registry's onForeground and onBackground. Those methods walk the listener map,
 * notify each live listener and prune entries that are null or cleared.
 */
package com.lorradex.ads;

import android.util.SparseArray;

import com.lorradex.callback.SimpleCallback;
import com.lorradex.meta.ClassInfo;
import com.lorradex.params.ParamBuilder;
import com.lorradex.prefetch.LifecycleApi.LifecycleListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

@ClassInfo(values = {0, 1, 33, 29})
public class LifecycleRegistry implements LifecycleListener {
    // Keyed by listener hashCode, so a listener with an equal hash replaces the earlier entry;
    // weak values let listeners be collected without explicit removal.
    public final Map<Integer, WeakReference<LifecycleListener>> listeners = new HashMap<>();

    /**
     * 绑定生命周期回调
     * @param callback Lifecycle 注册
     */
    public void bindCallback(Function<SparseArray<Object>, Object> callback) {
        if (null == callback) return;
        SimpleCallback sc = new SimpleCallback() {
            @Override
            public void onStart() {
                LifecycleRegistry.this.onForeground();
            }

            @Override
            public void onStop() {
                LifecycleRegistry.this.onBackground();
            }
        };
        // The SimpleCallback goes in callback slot 0, so the function receiving param decides when
        // start and stop fire.
        SparseArray<Object> param = ParamBuilder.create().key(9).type(Boolean.class)
                .callback(0, sc).build();
        callback.apply(param);
    }
    public void addListener(LifecycleListener listener) {
        if (null == listener) return;
        // Adding the same listener twice overwrites its entry rather than notifying it twice.
        listeners.put(listener.hashCode(), new WeakReference<>(listener));
    }

    @Override
    public void onForeground() {
        // Pruning goes through iterator.remove so the HashMap can shrink mid-walk without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<Integer, WeakReference<LifecycleListener>>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, WeakReference<LifecycleListener>> entry = iterator.next();
            WeakReference<LifecycleListener> ref = entry.getValue();
            if (null == ref) {
                iterator.remove();
                continue;
            }
            LifecycleListener listener = ref.get();
            // A cleared reference means the listener was collected, so its entry is dropped here.
            if (null != listener) listener.onForeground();
            else iterator.remove();
        }
    }

    @Override
    public void onBackground() {
        // Same walk and pruning as onForeground, dispatching onBackground instead.
        Iterator<Map.Entry<Integer, WeakReference<LifecycleListener>>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, WeakReference<LifecycleListener>> entry = iterator.next();
            WeakReference<LifecycleListener> ref = entry.getValue();
            if (null == ref) {
                iterator.remove();
                continue;
            }
            LifecycleListener listener = ref.get();
            if (null != listener) listener.onBackground();
            else iterator.remove();
        }
    }
}
