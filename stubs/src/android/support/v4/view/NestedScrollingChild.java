/*
 * Stand-in for the old support library's NestedScrollingChild (support-v4; SmartRefreshLayout 2, built
 * against it for jetifier to rewrite, names it; not on the class path here): androidx's, under the old
 * name.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
