/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator by handing the function and
 * both elements to one of three static compare helpers, picked by the type fixed at construction.
 */
package com.cydario.main.ui.activity.trends.adapter;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator<T extends Object> implements Comparator<T> {
    public final int type;

    // 0 : CommentAdapterKt
    // 1 : TrendsAdapter
    // else : TrendsDoubleAdapter

    public final Function2<? super T, ? super T, Integer> function;

    public FunctionComparator(int type, Function2<? super T, ? super T, Integer> function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final int compare(T t, T t2) {
        // Type 0 uses CommentAdapterKt and 1 uses TrendsAdapter; any other value, negatives
        // included, uses TrendsDoubleAdapter.
        switch (type) {
            case 0:
                return CommentAdapterKt.compare(function, t, t2);
            case 1:
                return TrendsAdapter.compare(function, t, t2);
            default:
                return TrendsDoubleAdapter.compare(function, t, t2);
        }
    }
}
