/*
 * Reports view attach, detach and single-view events to one callback. Each method packs its
 * arguments into a fresh SparseArray, with the first under key 0 and the second under key 1. It
 * passes SparseArrayHelper an event id from 141101 to 141103 with the keys -99999987 and
 * -99999985, then applies the callback and ignores its result.
 */
package com.lorradex.bridge3;

import helpers.SparseArrayHelper;

import android.util.SparseArray;
import android.view.View;

import com.lorradex.bridge2.ViewBridge;
import com.lorradex.core.Functions;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo(data = {0, 1, 1597, 35})
public class ViewEventSender {
    public final Function<SparseArray<Object>, Object> callback;

    public ViewEventSender(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback == null ? Functions.DEFAULT_FUNCTION : callback;
    }

    public void notifyViewAttached(View owner, ViewBridge bridge) {
        final int length = 4;
        SparseArray<Object> arr = new SparseArray<>(length);
        arr.put(0, owner);
        arr.put(1, bridge);
        // Attach uses 141102 and detach 141101, so the ids do not follow method order; the two
        // arrays have the same shape and differ only by this id.
        SparseArrayHelper.putIntAndClassEntries(141102, arr, -99999987, -99999985, Void.class);
        callback.apply(arr);
    }

    public void notifyViewDetached(View view, ViewBridge subView) {
        final int length = 4;
        SparseArray<Object> arr = new SparseArray<>(length);
        arr.put(0, view);
        arr.put(1, subView);
        SparseArrayHelper.putIntAndClassEntries(141101, arr, -99999987, -99999985, Void.class);
        callback.apply(arr);
    }

    public void notifyEvent(ViewBridge view) {
        final int length = 3;
        SparseArray<Object> arr = new SparseArray<>(length);
        arr.put(0, view);
        SparseArrayHelper.putIntAndClassEntries(141103, arr, -99999987, -99999985, Void.class);
        callback.apply(arr);
    }
}
