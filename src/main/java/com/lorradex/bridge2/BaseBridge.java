/*
 * Turns a SparseArray of arguments into calls on abstract setters. apply casts its input and hands
 * it to handleCall, which reads the call id and routes ids 210101 to 210104 to the two setLevel
 * overloads, setVolume or setSetter. Subclasses check their own ids first and pass unknown ones
 * back here, so this switch is the last stop. Any id it does not match yields null.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.callback.Setter;
import com.lorradex.annotation.ClassInfo;

import java.util.function.Function;

@ClassInfo(ids = {0, 1, 101, 68})
public abstract class BaseBridge implements Function {
    public abstract void setVolume(Double volume);

    public abstract void setLevel(Double level);

    public abstract void setLevel(Double level, String first, String second);

    public abstract void setSetter(Setter setter);


    @Override
    public Object apply(Object o) {
        // An input that is not a SparseArray throws ClassCastException here instead of returning
        // null.
        return handleCall((SparseArray) o);
    }

    // Key -99999987 carries the call id; the call id -99999986 asks for the exposed values.
    public Object handleCall(SparseArray<Object> args) {
        if (args == null) return null;
        PluginValueSet set = ValueSetBuilder.from(args).build();
        int method = set.intValue(-99999987);
        set.objectValue(-99999985, Class.class);
        // Arguments sit at keys 0, 1 and 2 in call order; for 210102, key 0 is the level and keys
        // 1 and 2 are the two strings.
        switch (method) {
            case 210104:
                Function<Object, Object> setterF = set.objectValue(0, Function.class);
                this.setSetter(new Setter(setterF));
                break;
            case 210101:
                Double level = set.doubleValue(0);
                this.setLevel(level);
                break;
            case 210102:
                Double level2 = set.doubleValue(0);
                String first = set.objectValue(1, String.class);
                String second = set.objectValue(2, String.class);
                this.setLevel(level2, first, second);
                break;
            case 210103:
                Double volume = set.doubleValue(0);
                this.setVolume(volume);
                break;
            case -99999986:
                return new SparseArray<>();
            default: break;
        }
        return null;
    }
}
