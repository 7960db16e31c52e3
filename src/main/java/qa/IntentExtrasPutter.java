package qa;

import android.util.SparseArray;

/**
 * Fills a bridge call's argument array: the operation code into one slot and a string into another.
 */
public final class IntentExtrasPutter {
    private IntentExtrasPutter() {}

    public static void putCodeAndString(int code, SparseArray args, int codeSlot, int valueSlot, String value) {
        args.put(codeSlot, code);
        args.put(valueSlot, value);
    }

    public static void putStringEntries(int code, SparseArray args, int codeSlot, int valueSlot, String value) {
        putCodeAndString(code, args, codeSlot, valueSlot, value);
    }
}
