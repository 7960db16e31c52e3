/*
 * Base for dialog-hosted ads. Most bridge methods are inert defaults that return 0 or null or
 * ignore their input. A subclass supplies the ad material. attachDialog keeps the dialog and
 * template types and binds the material's ad data whenever the dialog's decor view attaches.
 * registerSetter caches a setter under the material's cache key, and destroy clears everything
 * stored under that key. The nested wrapper forwards download events to a weakly held listener and
 * reports each one to DownloadTracker.
 */
package com.lorradex.express;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorradex.ads.TypedCache;
import com.lorradex.binding.Binder2;
import com.lorradex.bridge2.ListBridgeBase;
import com.lorradex.bridge2.ViewActionBase;
import com.lorradex.bridge2.WebViewBridgeBase;
import com.lorradex.callback.AdInteractionCallback;
import com.lorradex.callback.ExpressInteractionCallback;
import com.lorradex.callback.StateCallback;
import com.lorradex.dialog.DialogBinder;
import com.lorradex.download.DownloadListener;
import com.lorradex.info.AdInfo;
import com.lorradex.meta.ModuleInfo;
import com.lorradex.model.AdData;
import com.lorradex.plugin.Receiver;
import com.lorradex.plugin.Setter;
import com.lorradex.reader.AdMaterial;
import com.lorradex.tracking.DownloadTracker;

import java.lang.ref.WeakReference;
import java.util.Map;

@ModuleInfo(ids = {0, 1, 26, 39})
public abstract class DialogAdBase extends WebViewBridgeBase {

    public WeakListenerWrapper listener;
    // Passed to DialogBinder together with the dialog; null until attachDialog.
    public Integer[] templateTypes;
    public Dialog dialog;


    // Each call site here calls this twice, once to test for null and once to use the result, so
    // it should return the same material both times.
    public abstract AdMaterial buildValueSet();

    @Override
    public void destroy() {
        // Clears every cached entry under the material's key, including a setter stored by
        // registerSetter; with no material, nothing is removed.
        if (this.buildValueSet() != null) {
            TypedCache.removeFromAll(this.buildValueSet().getCacheKey());
        }
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void setPrice(Double aDouble) {
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public Map<String, Object> getHeaders() {
        return null;
    }

    public AdInfo getAdInfo() {
        return null;
    }

    @Override
    public ViewActionBase createAction(Activity activity) {
        return null;
    }

    @Override
    public void setShowMode(int mode) {

    }

    @Override
    public void bind(Activity activity, Binder2 binder2) {

    }

    @Override
    public void reload() {

    }

    @Override
    public ListBridgeBase getListBridge() {
        return null;
    }

    @Override
    public void setInteractionCallback(AdInteractionCallback listener) {
    }

    @Override
    public void setExpressInteractionCallback(ExpressInteractionCallback listener) {
    }

    @Override
    public void setStateCallback(StateCallback listener) {
    }

    @Override
    public void setReceiver(Receiver receiver) {
    }

    // Hook called at the end of attachDialog, after the attach listener has been registered; the
    // default does nothing.
    public void onDialogAttached(Dialog dialog) {
    }

    @Override
    public void updatePrice(Double aDouble) {
    }

    @Override
    public void reportEvent(Double aDouble, String s, String s1) {

    }

    @Override
    public void setActive(boolean active) {

    }

    @Override
    public void attachDialog(Dialog dialog, Integer[] types) {
        // Stored before the listener is added because both the listener and bindAdData read these
        // fields.
        this.dialog = dialog;
        this.templateTypes = types;

        // Any throwable raised while reaching the decor view is swallowed, so onDialogAttached
        // still runs even when no attach listener could be added.
        try {
            dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Binding waits for window attachment and repeats on every later reattach.
                    if (buildValueSet() != null) {
                        bindAdData(buildValueSet().getAdData());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        } catch (Throwable ignore) {

        }

        onDialogAttached(this.dialog);
    }

    public void bindAdData(AdData data) {
        // Both the data and a stored dialog are required; otherwise nothing is bound.
        if (data != null && dialog != null) {
            DialogBinder.bind(data, dialog, templateTypes);
        }
    }

    @Override
    public void registerSetter(Setter setter) {
        if (this.buildValueSet() != null) {
            // Keyed by the material's cache key and the Setter type, so destroy's removeFromAll on
            // the same key drops it.
            TypedCache.put(this.buildValueSet().getCacheKey(), setter, Setter.class);
        }
    }

    // 以弱引用转发回调，并同时按名称上报对应事件
    @ModuleInfo(ids = {0, 1, 26, 77})
    public static class WeakListenerWrapper implements DownloadListener {
        // Held weakly so the wrapper does not keep the listener alive. Once the listener is
        // collected, events are still tracked but no longer forwarded.
        public WeakReference<DownloadListener> listenerRef;

        // Name under which every event is reported to DownloadTracker; the constructor replaces
        // the empty default.
        public String cachedName = "";

        public WeakListenerWrapper(DownloadListener listener, String paramsName) {
            this.listenerRef = new WeakReference<>(listener);
            this.cachedName = paramsName;
        }

        // Swaps the forwarding target and keeps the tracking name.
        public void setListener(DownloadListener video) {
            this.listenerRef = new WeakReference<>(video);
        }


        // Like the other callbacks, forwards to the listener while it is reachable, then reports
        // to DownloadTracker under cachedName in every case. The tracker gets both numbers but
        // neither string.
        @Override
        public void onActive(long l, long l1, String s, String s1) {
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onActive(l, l1, s, s1);
            }
            DownloadTracker.onActive(this.cachedName, l, l1);
        }

        @Override
        public void onIdle() {
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onIdle();
            }
            DownloadTracker.onIdle(this.cachedName);
        }

        @Override
        public void onPaused(long l, long l1, String s, String s1) {
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onPaused(l, l1, s, s1);
            }
            DownloadTracker.onPaused(this.cachedName, l, l1);
        }

        // Only the name is tracked here; the number and both strings go to the listener alone.
        @Override
        public void onFinished(long l, String s, String s1) {
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onFinished(l, s, s1);
            }
            DownloadTracker.onFinished(this.cachedName);
        }

        @Override
        public void onInstalled(String s, String s1) {
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onInstalled(s, s1);
            }
            DownloadTracker.onInstalled(this.cachedName);
        }

        @Override
        public void onFailed(long l, long l1, String s, String s1) {
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onFailed(l, l1, s, s1);
            }
            DownloadTracker.onFailed(this.cachedName, l, l1);
        }
    }

}
