/*
 * Maps small integer binding ids to property names, filled once in the static initializer and read
 * by DataBinderMapperImpl.convertBrIdToString.
 */
package com.cydario.haiou;

import android.util.SparseArray;

public abstract class BindingIdNames {
    public static final SparseArray brNames;

    static {
        SparseArray sparseArray = new SparseArray(4);
        brNames = sparseArray;
        sparseArray.put(0, "_all");
        brNames.put(1, "user");
        brNames.put(2, "view");
        brNames.put(3, "viewModel");
    }
}
