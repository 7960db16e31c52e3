package f9;

import android.util.SparseArray;

/**
 * Names of the binding variable ids the main module's bindings compare against (user 1, view 2,
 * viewModel 3, as their setVariable reads them), for DataBinderMapperImpl.convertBrIdToString.
 */
public final class SelectVerifyClickListener {
    public static final SparseArray<String> brIdNames = new SparseArray<>(4);

    static {
        brIdNames.put(0, "_all");
        brIdNames.put(1, "user");
        brIdNames.put(2, "view");
        brIdNames.put(3, "viewModel");
    }

    private SelectVerifyClickListener() {
    }
}
