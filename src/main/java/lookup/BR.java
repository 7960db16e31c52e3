package lookup;

import android.util.SparseArray;

/**
 * Names of the binding variable ids the me module's bindings use (user 1, viewModel 3, as their
 * setVariable reads them), for DataBinderMapperImpl.convertBrIdToString.
 */
public abstract class BR {
    public static final SparseArray<String> keys = new SparseArray<>(3);

    static {
        keys.put(0, "_all");
        keys.put(1, "user");
        keys.put(3, "viewModel");
    }
}
