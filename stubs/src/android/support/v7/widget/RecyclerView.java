/*
 * Stand-in for the old support library's RecyclerView (support-v7; SmartRefreshLayout 2, built against
 * it for jetifier to rewrite, names it; not on the class path here): an androidx RecyclerView under
 * the old name (the app's own are androidx ones, which SmartRefreshLayout handles as plain views).
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
