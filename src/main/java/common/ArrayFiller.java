package common;

import android.util.SparseArray;

/**
 * Fills a request array: the operation code into one slot and an int argument into another.
 */
public final class ArrayFiller {
    private ArrayFiller() {}

    public static void putIntPair(int code, SparseArray request, int codeSlot, int value, int valueSlot) {
        request.put(codeSlot, code);
        request.put(valueSlot, value);
    }
}
