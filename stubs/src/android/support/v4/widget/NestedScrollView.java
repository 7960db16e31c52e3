/*
 * Stand-in for the old support library's NestedScrollView (support-v4; SmartRefreshLayout 2, built
 * against it for jetifier to rewrite, names it; not on the class path here): an androidx
 * NestedScrollView under the old name (the app's own are androidx ones, which SmartRefreshLayout
 * handles as plain views).
 */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
