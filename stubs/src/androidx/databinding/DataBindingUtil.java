/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served).
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        throw new UnsupportedOperationException("no binding for layout " + layoutId);
    }
}
