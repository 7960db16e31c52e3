/*
 * Maps ids 0 and 1 to their names in a SparseArray filled once at class load.
 */
package app.binding;

import android.util.SparseArray;

/**
 * 绑定变量 id 与名称之间的映射
 */
public abstract class BindingKeys {

    public static final SparseArray keys = new SparseArray(2);

    static {
        keys.put(0, "_all");
        keys.put(1, "viewModel");
    }
}
