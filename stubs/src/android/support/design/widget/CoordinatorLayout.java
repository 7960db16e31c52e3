/*
 * Stand-in for the old support library's CoordinatorLayout (support-design; SmartRefreshLayout 2,
 * built against it for jetifier to rewrite, names it; not on the class path here): an androidx
 * CoordinatorLayout under the old name.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
