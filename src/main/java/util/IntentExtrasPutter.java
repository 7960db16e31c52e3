package util;

import android.util.SparseArray;

/**
 * Fills a request array: the operation code into one slot and its argument into another.
 */
public final class IntentExtrasPutter {
    private IntentExtrasPutter() {}

    public static void putPair(int code, SparseArray request, int codeSlot, int valueSlot, Object value) {
        request.put(codeSlot, code);
        request.put(valueSlot, value);
    }
}
