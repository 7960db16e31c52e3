/*
 * Mirrors RequestBuilder for a started image request. Built around a Function handler, it
 * implements ImageRequest by sending an opcode-only SparseArray and casting the reply. Built
 * around a real ImageRequest target, it implements Function, running the getter or cancel call
 * that the opcode names. Opcodes 1 to 8 must match between apply and the getters.
 */
package com.lorradex.dm;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import com.lorradex.lk.ATSKeep;

import java.util.function.Function;

@com.lorradex.si.ClassInfo(value = {0, 1, 1581, 484})
@ATSKeep
public class RequestWrapper implements ImageRequest, Function {
    // Read only by apply; null when built from a Function.
    public ImageRequest target;
    // Used by every getter; null when built from an ImageRequest.
    public Function handler;

    public RequestWrapper(Function proxy) {
        this.handler = proxy;

    }

    public RequestWrapper(ImageRequest target) {
        this.target = target;

    }

    // Key 0 is the only key read: no opcode takes arguments, an unknown one returns null, and
    // primitive results come back boxed.
    @Override
    public Object apply(Object object) {
        SparseArray<Object> map = (SparseArray<Object>) object;
        Integer index = (Integer) map.get(0);
        switch (index) {
            case 1:
                return target.cancelRequest();
            case 2:
                return target.getUrl();
            case 3:
                return target.getWidth();
            case 4:
                return target.getHeight();
            case 5:
                return target.getScaleType();
            case 6:
                return target.getRawCacheKey();
            case 7:
                return target.getMemoryCacheKey();
            case 8:
                return target.getBitmapConfig();
        }
        return null;
    }

    @Override
    public boolean cancelRequest() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 1);
        // The reply is unboxed, so the handler must return a non-null Boolean; getHeight and
        // getWidth likewise need a non-null Integer.
        return (boolean) handler.apply(args);
    }

    @Override
    public Bitmap.Config getBitmapConfig() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 8);
        return (Bitmap.Config) handler.apply(args);
    }

    @Override
    public int getHeight() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 4);
        return (int) handler.apply(args);
    }

    @Override
    public String getMemoryCacheKey() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 7);
        return (String) handler.apply(args);
    }

    @Override
    public String getRawCacheKey() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 6);
        return (String) handler.apply(args);
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 5);
        return (ImageView.ScaleType) handler.apply(args);
    }

    @Override
    public String getUrl() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 2);
        return (String) handler.apply(args);
    }

    @Override
    public int getWidth() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 3);
        return (int) handler.apply(args);
    }
}
