/*
 * Extends the base dispatch with panel calls. handleCall maps its ids between 110101 and 110110
 * onto play, the two attach overloads, the receiver, loader and unloader setters and getMetadata,
 * and hands any other id to BaseBridge. The -99999986 query returns the exposed values: a set that
 * getValues builds once from four suppliers reading the getters for two views, an index and a map.
 * Callback ids wrap the Function found at key 0 in the matching Receiver, Loader or Unloader
 * before passing it on.
 */
package com.lorradex.bridge2;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.loader.Loader;
import com.lorradex.loader.Unloader;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.model.Metadata2;
import com.lorradex.callback.Receiver;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo(ids = {0, 1, 101, 39})
public abstract class PanelBridge extends BaseBridge {
    // Cache for getValues; it is null until the first query and then holds the built set.
    public PluginValueSet values;

    // Keys 110001, 110003, 110004 and 110005 each map to a supplier that calls back into this
    // instance, so the subclass getters decide what the values hold.
    private PluginValueSet createValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(110001, ValueSuppliers.of(new Supplier<View>() {
            @Override
            public View get() {
                return PanelBridge.this.getFirstView();
            }
        }));
        builder.put(110003, ValueSuppliers.of(new Supplier<View>() {
            @Override
            public View get() {
                return PanelBridge.this.getSecondView();
            }
        }));
        builder.put(110004, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return PanelBridge.this.getIndex();
            }
        }));
        builder.put(110005, ValueSuppliers.of(new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return PanelBridge.this.getMap();
            }
        }));
        return builder.build();
    }

    public abstract Map<String, Object> getMap();

    public abstract View getSecondView();

    public abstract View getFirstView();

    public abstract void attach(ViewGroup context);

    public abstract void play();

    public abstract void attach(ViewGroup context, Activity activity);

    public abstract int getIndex();

    public abstract String getName();

    public abstract void setReceiver(Receiver receiver);

    public abstract void setLoader(Loader loader);

    public abstract void setUnloader(Unloader unloader);

    public abstract Metadata2 getMetadata();

    @Override
    public Object apply(Object o) {
        return handleCall((SparseArray) o);
    }

    public PluginValueSet getValues() {
        // The first call builds the set and stores it, so later calls return that same object.
        return this.values != null ? this.values : (this.values = this.createValues());
    }

    @Override
    public Object handleCall(SparseArray<Object> args) {
        if (args == null) return null;
        PluginValueSet set = ValueSetBuilder.from(args).build();
        int method = set.intValue(-99999987);
        set.objectValue(-99999985, Class.class);
        // A matched case either returns a result or breaks to the null return. Only unmatched ids
        // reach BaseBridge, where the 2101xx setters can still be reached.
        switch (method) {
            case -99999986:
                // This case catches the values query here, so BaseBridge's empty-array answer for
                // -99999986 is never reached from a PanelBridge.
                return this.getValues().sparseArray();
            case 110101:
                this.play();
                break;
            case 110102:
                Function<Object, Object> listener = set.objectValue(0, Function.class);
                Receiver receiver = new Receiver(listener);
                this.setReceiver(receiver);
                break;
            case 110103:
                Function<Object, Object> loaderF = set.objectValue(0, Function.class);
                Loader loader = new Loader(loaderF);
                this.setLoader(loader);
                break;
            case 110106:
                Function<Object, Object> unloaderF = set.objectValue(0, Function.class);
                Unloader unloader = new Unloader(unloaderF);
                this.setUnloader(unloader);
                break;
            case 110108:
                // The one-argument attach reads only the container at key 0; case 110109 also
                // reads the Activity at key 1.
                ViewGroup vg = set.objectValue(0, ViewGroup.class);
                this.attach(vg);
                break;
            case 110109:
                ViewGroup vg2 = set.objectValue(0, ViewGroup.class);
                Activity activity = set.objectValue(1, Activity.class);
                this.attach(vg2, activity);
                break;
            case 110110:{
                return this.getMetadata();
            }
            default: return super.handleCall(args);
        }
        return null;
    }
}
