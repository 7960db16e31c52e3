/*
 * Sends a single layout notification to a callback as a SparseArray holding the view, width,
 * height and animate flag under keys 0 to 3.
 */
package com.lorradex.bridge3;

import android.util.SparseArray;
import android.view.View;

import com.lorradex.core.Functions;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo(data = {0, 1, 1597, 30})
public class ViewLayoutSender {
    public final Function<SparseArray<Object>, Object> callback;

    public ViewLayoutSender(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback == null ? Functions.DEFAULT_FUNCTION : callback;
    }

    public void notifyLayout(View view, float width, float height, boolean animate) {
        final int length = 6;
        SparseArray<Object> arr = new SparseArray<>(length);
        arr.put(0, view);
        arr.put(1, width);
        arr.put(2, height);
        arr.put(3, animate);
        // These are the same two keys the other senders hand to SparseArrayHelper; here the id and
        // Void.class are written directly.
        arr.put(-99999987, 142101);
        arr.put(-99999985, Void.class);
        callback.apply(arr);
    }
}
