/*
 * Returns the target cast to a SparseArray Function when it is one; otherwise returns the shared
 * ValueSetBuilder.defaultFunction fallback.
 */
package com.lorradex.provider2;

import android.util.SparseArray;

import com.lorradex.builder.ValueSetBuilder;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

/**
 * 将对象解析为 Function，不是 Function 时返回默认实现
 */
@ClassInfo(value = {0, 1, 1399, 30})
public class FunctionResolver {

    public static Function<SparseArray<Object>, Object> resolve(Object target) {
        if (target instanceof Function) {
            return (Function<SparseArray<Object>, Object>) target;
        }
        return ValueSetBuilder.defaultFunction;
    }

}
