/*
 * Supplies, for an int key, a function that takes a SparseArray of parameters.
 */
package com.lorradex.lifecycle;

import android.util.SparseArray;

import java.util.function.Function;

public interface CallbackProvider {
    Function<SparseArray<Object>,Object> getCallback(int cc);
}
