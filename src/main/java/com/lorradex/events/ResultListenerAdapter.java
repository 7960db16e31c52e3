/*
 * Adapts an EventListener to a SparseArray function. onEvent flattens the event code and, when a
 * Result is given, its code, success flag, message and values into one array. It then applies the
 * function and turns a SparseArray reply back into a ValueSet.
 */
package com.lorradex.events;

import android.util.SparseArray;

import com.lorradex.core.ValueSets;
import com.lorradex.meta.ClassInfo;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

@ClassInfo(data = {0, 1, 1809, 35})
public class ResultListenerAdapter implements EventListener {
    public final Function<SparseArray<Object>, Object> function;

    public ResultListenerAdapter(Function<SparseArray<Object>, Object> callback) {
        this.function = callback;
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(-99999987, code);
        if(result != null) {
            sparseArray.put(-999900, result.code());
            sparseArray.put(-999903, result.isSuccess());
            sparseArray.put(-999901, result.message());
            // Missing values become an empty SparseArray, so key -999902 is always set whenever a
            // result exists.
            sparseArray.put(-999902, result.values() != null ? result.values().sparseArray() : new SparseArray<>());
        }
        Object data = function.apply(sparseArray);
        // Any reply that is not a SparseArray, including null, makes onEvent return null.
        return data instanceof SparseArray ? ValueSets.fromArray((SparseArray<Object>) data).build() : null;
    }
}
