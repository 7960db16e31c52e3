/*
 * Wraps a Function that takes SparseArray requests, so the same object can be used through typed
 * methods and as a Function. Each typed method puts an action code under key -99999987, a Class
 * under -99999985 and any argument under key 0. It passes the array to handler and casts the
 * reply. dispatch works the other way: it reads the code from an incoming array and calls the
 * matching typed method, which forwards to handler again. A router passed around as a Function
 * therefore relays requests to the Function it wraps.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.provider2.FunctionResolver;
import com.lorradex.meta.ClassInfo;

import outline.ArgsOutline;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@ClassInfo({0, 1, 101, 36})
public class ActionRouter implements Function {
    // Receives every request built here. It keeps ValueSetBuilder.DEFAULT_HANDLER unless the
    // constructor gets a non-null function.
    public Function<SparseArray<Object>, Object> handler = ValueSetBuilder.DEFAULT_HANDLER;
    // 构造函数
    public ActionRouter(Function<SparseArray<Object>, Object> function) {
        if (function != null) {
            this.handler = function;
        }
    }

    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray<Object>) obj);
    }

    public String getLabel() {
        SparseArray<Object> args = new SparseArray<>(2);
        ArgsOutline.putIntAndClassEntries(241104, args, -99999987, -99999985, String.class);
        return String.class.cast(handler.apply(args));
    }

    public String getTitle() {
        SparseArray<Object> args = new SparseArray<>(2);
        ArgsOutline.putIntAndClassEntries(241103, args, -99999987, -99999985, String.class);
        return String.class.cast(handler.apply(args));
    }
    public boolean isEnabled() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 241107);
        args.put(-99999985, boolean.class);
        // The reply is unboxed, so handler must return a non-null Boolean for code 241107.
        // isVisible and isSelected rely on the same rule for their codes.
        return (Boolean) handler.apply(args);
    }
    public boolean isVisible() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 241106);
        args.put(-99999985, boolean.class);
        return (Boolean) handler.apply(args);
    }

    public List<ActionRouter> getChildren() {
        SparseArray<Object> args = new SparseArray<>(2);
        ArgsOutline.putIntAndClassEntries(241108, args, -99999987, -99999985, List.class);
        List<Object> items = List.class.cast(handler.apply(args));
        // A null reply is treated as an empty list, so the method returns an empty list rather
        // than null.
        if (items == null) items = new ArrayList<>(0);
        List<ActionRouter> children = new ArrayList<>();
        for (Object item : items) {
            // FunctionResolver turns each raw item into a Function, and each item gets its own
            // router. If an item resolves to null, its router keeps the default handler, because
            // the constructor ignores null.
            children.add(new ActionRouter(FunctionResolver.resolve(item)));
        }
        return children;
    }
   public boolean isSelected() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 241105);
        args.put(-99999985, boolean.class);
        return (Boolean) handler.apply(args);
    }

    public void addChild(ActionRouter actionRouter) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, actionRouter);
        ArgsOutline.putIntAndClassEntries(241101, args, -99999987, -99999985, Void.class);
        handler.apply(args);
   }

    public void setFlag(boolean flag) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, flag);
        args.put(-99999987, 241102);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    public Object dispatch(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        PluginValueSet values = ValueSetBuilder.wrap(args).build();
        int key = values.intValue(-99999987);
        values.objectValue(-99999985, Class.class);
        // For example, an array holding 241107 under -99999987 runs isEnabled. That sends 241107
        // with boolean.class to handler and returns the Boolean it gets back. Codes without a
        // case, and 241101 and 241102 after forwarding, return null.
        switch (key){
            case 241101 : addChild(new ActionRouter(
                    Function.class.cast(values.objectValue(0, Function.class))));
                break;
            case 241102 : setFlag(values.booleanValue(0));
                break;
            case 241104 : return getLabel();
            case 241103 : return getTitle();
            case 241105 : return Boolean.class.cast(isSelected());
            case 241106 : return Boolean.class.cast(isVisible());
            case 241107 : return Boolean.class.cast(isEnabled());
            case 241108 : return getChildren();
            case -99999986 : return new SparseArray<>();
            default:break;
        }
        return null;
    }
}
