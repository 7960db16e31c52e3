/*
 * Turns JSON lifecycle notifications into calls on one shared callback function. Each method
 * builds a fresh SparseArray and hands SparseArrayHelper an event id (144101 to 144105), the keys
 * -99999987 and -99999985 and a result class. It stores any JSON payload under key 0 and applies
 * the callback. Only requestData uses the callback's return value; the notify methods discard it.
 */
package com.lorradex.bridge3;

import helpers.SparseArrayHelper;

import android.util.SparseArray;

import com.lorradex.core.Functions;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

import org.json.JSONObject;

@ClassInfo(data = {0, 1, 1597, 39})
public class JsonEventSender {
    // Set once in the constructor, where a null argument is swapped for
    // Functions.DEFAULT_FUNCTION; the methods below call apply on it without checking.
    public final Function<SparseArray<Object>, Object> callback;

    public JsonEventSender(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback == null ? Functions.DEFAULT_FUNCTION : callback;
    }

    public void notifyStart(JSONObject json) {
        final int length = 3;
        // The capacity is only a starting size hint; SparseArray grows if more keys are added.
        SparseArray<Object> arr = new SparseArray<>(length);
        SparseArrayHelper.putIntAndClassEntries(144101, arr, -99999987, -99999985, Void.class);
        arr.put(0, json);
        callback.apply(arr);
    }

    public JSONObject requestData() {
        final int length = 2;
        SparseArray<Object> arr = new SparseArray<>(length);
        SparseArrayHelper.putIntAndClassEntries(144102, arr, -99999987, -99999985, JSONObject.class);
        // The result is cast, not checked: null passes through, while any other non-JSONObject
        // value throws ClassCastException.
        return (JSONObject) callback.apply(arr);
    }

    public void notifyComplete(JSONObject json) {
        final int length = 3;
        SparseArray<Object> arr = new SparseArray<>(length);
        SparseArrayHelper.putIntAndClassEntries(144103, arr, -99999987, -99999985, Void.class);
        arr.put(0, json);
        callback.apply(arr);
    }

    public void notifyUpdate(JSONObject json) {
        final int length = 3;
        SparseArray<Object> arr = new SparseArray<>(length);
        SparseArrayHelper.putIntAndClassEntries(144104, arr, -99999987, -99999985, Void.class);
        arr.put(0, json);
        callback.apply(arr);
    }

    public void notifyCancel() {
        final int length = 2;
        SparseArray<Object> arr = new SparseArray<>(length);
        SparseArrayHelper.putIntAndClassEntries(144105, arr, -99999987, -99999985, Void.class);
        callback.apply(arr);
    }
}
