/*
 * Turns foreground and background events into callback calls whose SparseArray carries 1 for
 * foreground or 0 for background under one fixed key.
 */
package com.lorradex.lifecycle;

import android.util.SparseArray;

import com.lorradex.annotation.ClassInfo;

import java.util.function.Function;

@ClassInfo(value = {0,1,1706,39})
public class VisibilityEventEmitter implements ForegroundTracker.ForegroundListener {

    public Function<SparseArray<Object>,Object> callback;
    public VisibilityEventEmitter(Function<SparseArray<Object>,Object> callback){
        this.callback = callback;
    }
    @Override
    public void onForeground() {
        SparseArray<Object> params = new SparseArray<>();
        params.put(-99999987,1);
        // With a null callback the event is dropped; the callback's return value is ignored.
        if(callback != null)callback.apply(params);
    }

    @Override
    public void onBackground() {
        SparseArray<Object> params = new SparseArray<>();
        params.put(-99999987,0);
        if(callback != null)callback.apply(params);
    }
}
