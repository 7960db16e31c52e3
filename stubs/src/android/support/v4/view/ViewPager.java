/*
 * Stand-in for the old support library's ViewPager (support-v4; SmartRefreshLayout 2, built against it
 * for jetifier to rewrite, names it; not on the class path here): an androidx ViewPager under the old
 * name (the app's own are androidx ones, which SmartRefreshLayout handles as plain views).
 */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
