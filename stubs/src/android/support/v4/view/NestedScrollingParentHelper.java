/*
 * Stand-in for the old support library's NestedScrollingParentHelper (support-v4; SmartRefreshLayout
 * 2, built against it for jetifier to rewrite, names it; not on the class path here): androidx's,
 * under the old name.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
