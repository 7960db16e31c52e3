/*
 * A concrete SparseFunction that passes a function from parameter arrays to results straight to
 * its parent constructor.
 */
package com.lorradex.reward2;

import android.util.SparseArray;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.function.SparseFunction;

import java.util.function.Function;

@ClassInfo(codes = {0,1,856,39})
public class SparseFunctionHolder extends SparseFunction {
    public SparseFunctionHolder(Function<SparseArray<Object>, Object> function) {
        super(function);
    }
}
