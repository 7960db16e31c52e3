/*
 * Stand-in for the old support library's NestedScrollingChildHelper (support-v4; SmartRefreshLayout 2,
 * built against it for jetifier to rewrite, names it; not on the class path here): androidx's, under
 * the old name.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
