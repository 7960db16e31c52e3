/*
 * Decodes SparseArray requests for bitmap calls into the abstract setters below and leaves any
 * code it does not handle to VideoBridge.handleCall. It also caches the value set from the
 * superclass's getValues and returns that same instance from getValues and for the -99999986
 * request.
 */
package com.lorradex.bridge2;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.bitmap.BitmapCallback;
import com.lorradex.bridge3.ViewLayoutSender;
import com.lorradex.meta.ClassInfo;
import com.lorradex.handler.Handler2;
import com.lorradex.valueset.ValueSetBuilder;

import java.util.function.Function;

@ClassInfo({0, 1, 101, 60})
public abstract class BitmapBridgeBase extends VideoBridge {
   public com.bykv.vk.openvk.api.proto.PluginValueSet pluginValues;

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
        values.objectValue(-99999985, Class.class);
        switch (key) {
            case 170101:
                setEnabled(values.booleanValue(0));
                break;
            case 170102:
                Bitmap bitmap = values.objectValue(0, Bitmap.class);
                int int1 = values.intValue(1);
                setBitmap(bitmap, int1);
                break;
            case 170103:
                Function function = values.objectValue(0, Function.class);
                setBitmapCallback(new BitmapCallback(function));
                break;
            case 140111:
                Function function1 = values.objectValue(0, Function.class);
                int a = values.intValue(1);
                // The int at slot 1 picks the wrapper for the Function at slot 0. Exactly 1 gives
                // a Handler2, and any other value, including 0, gives a ViewLayoutSender.
                setHandler(a == 1?new Handler2(function1) : new ViewLayoutSender(function1));
                break;
            case -99999986:
                return getValues().sparseArray();
            default:
                return super.handleCall(args);
        }
        return null;
    }

    private com.bykv.vk.openvk.api.proto.PluginValueSet createValues2() {
        // Calls super.getValues() explicitly. Calling getValues() here would reach the caching
        // override again and recurse without end.
        return super.getValues();
    }

    @Override
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValues() {
        // Built on the first call and reused afterwards. A value set assigned to the public
        // pluginValues field directly is returned as is.
        if (pluginValues != null) {
            return pluginValues;
        }
        pluginValues = createValues2();
        return pluginValues;
    }

    public abstract void setBitmapCallback(BitmapCallback callback);

    public abstract void setBitmap(Bitmap bitmap, int code);

    public abstract void setEnabled(boolean enabled);
}
