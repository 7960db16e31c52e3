/*
 * Turns request codes 240101 to 240105 into calls to the abstract view actions. These are show,
 * bind a Binder2 around the Function in slot 0, show the String in slot 0, close, and report
 * readiness as a Boolean. The class keeps no value set, so -99999986 gets a new empty SparseArray
 * on each call. Other codes and null return null.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.binder.Binder2;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo({0, 1, 101, 115})
public abstract class ViewActionBase implements Function {

    @Override
    public Object apply(Object object) {
        return handleCall((SparseArray<Object>) object);
    }

    public Object handleCall(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        PluginValueSet values = ValueSetBuilder.wrap(args).build();
        int key = values.intValue(-99999987);
        values.objectValue(-99999985, Class.class);
        switch(key){
            case 240101:
                onShow();
                break;
            case 240102:
                Function function = values.objectValue(0, Function.class);
                bind(new Binder2(function));
                break;
            case 240103:
                String title = values.objectValue(0, String.class);
                showMessage(title);
                break;
            case 240104:
                onClose();
                break;
            case 240105:
                // The boolean from isReady is boxed, so the caller receives a Boolean object. This
                // is the only code that returns something other than null or an empty array.
                return Boolean.class.cast(isReady());
            case -99999986:
                return new SparseArray<>();
            default: break;
        }
        return null;
    }

    public abstract boolean isReady();

    public abstract void onShow();

    public abstract void showMessage(String title);

    public abstract void bind(Binder2 binder);

    public abstract void onClose();
}
