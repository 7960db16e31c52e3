/*
 * Adds status calls on top of BaseBridge. handleCall sends ids 120101 to 120106 to the reader,
 * writer, receiver and activity hooks and to log, returns getInfo for 121109, and passes every
 * other id up to BaseBridge. For the values query it returns a set, built once and cached, whose
 * keys 120001 to 120004 hold suppliers reading getCode, getMap, getLevel and getTime. Incoming
 * callbacks arrive as a Function at key 0 and are wrapped in Reader2, Writer2 or Receiver before
 * the abstract method sees them.
 */
package com.lorradex.bridge2;

import android.app.Activity;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.model.Status;
import com.lorradex.callback.Receiver;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.stream.Reader2;
import com.lorradex.stream.Writer2;
import com.lorradex.supplier.ValueSuppliers;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo(ids = {0, 1, 101, 110})
public abstract class StatusBridge extends BaseBridge {
    // Cache that getValues fills on its first call.
    public PluginValueSet values;
    private PluginValueSet createValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(120001, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return StatusBridge.this.getCode();
            }
        }));
        builder.put(120002, ValueSuppliers.of(new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return StatusBridge.this.getMap();
            }
        }));
        builder.put(120003, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return StatusBridge.this.getLevel();
            }
        }));
        builder.put(120004, ValueSuppliers.of(new Supplier<Long>() {
            @Override
            public Long get() {
                return StatusBridge.this.getTime();
            }
        }));
        return builder.build();
    }

    public abstract Map<String, Object> getMap();

    public abstract int getCode();

    public abstract void attachActivity(Activity activity);

    public abstract Status getInfo();

    public abstract int getLevel();

    public abstract void setWriter(Writer2 writer);

    public abstract void setReceiver(Receiver listener);

    public abstract void readOnce(Reader2 reader);



    public abstract void setReader(Reader2 reader);

    public abstract long getTime();

    public abstract void log(Activity activity1, Object status, String code);

    @Override
    public Object apply(Object o) {
        return handleCall((SparseArray) o);
    }

    public PluginValueSet getValues() {
        // If values is still null, createValues runs and its result is stored, so all later
        // queries share one set.
        return this.values != null ? this.values : (this.values = this.createValues());
    }

    @Override
    public Object handleCall(SparseArray<Object> args) {
        if (args == null) return null;
        PluginValueSet set = ValueSetBuilder.from(args).build();
        int method = set.intValue(-99999987);
        set.objectValue(-99999985, Class.class);
        switch (method) {
            case -99999986:
                return this.getValues().sparseArray();
            // Both 120101 and 120102 wrap the Function at key 0 in a new Reader2; 120101 hands it
            // to setReader and 120102 to readOnce. The braces keep the two local names readerF and
            // reader from clashing.
            case 120101:{
                Function<Object, Object> readerF = set.objectValue(0, Function.class);
                Reader2 reader = new Reader2(readerF);
                this.setReader(reader);
                break;
            }
            case 120102:{
                Function<Object, Object> readerF = set.objectValue(0, Function.class);
                Reader2 reader = new Reader2(readerF);
                this.readOnce(reader);
                break;
            }
            case 120103:{
                Function<Object, Object> writerF = set.objectValue(0, Function.class);
                Writer2 writer = new Writer2(writerF);
                this.setWriter(writer);
                break;
            }
            case 120104:
                Function<Object, Object> f = set.objectValue(0, Function.class);
                Receiver listener = new Receiver(f);
                this.setReceiver(listener);
                break;
            case 120105:
                Activity activity = set.objectValue(0, Activity.class);
                this.attachActivity(activity);
                break;
            case 120106:
                Activity activity1 = set.objectValue(0, Activity.class);
                // log takes the Activity at key 0, an untyped value at key 1 and a String at key
                // 2, in that order.
                Object status = set.objectValue(1, Object.class);
                String code = set.objectValue(2, String.class);
                this.log(activity1, status, code);
                break;
            case 121109:
                // This case returns the Status directly instead of breaking, so it is one of two
                // ids in this switch that yield a value.
                return this.getInfo();
            default: return super.handleCall(args);
        }
        return null;
    }
}
