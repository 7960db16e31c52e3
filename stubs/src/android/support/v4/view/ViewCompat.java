/*
 * Stand-in for the old support library's ViewCompat (support-v4; SmartRefreshLayout 2, built against
 * it for jetifier to rewrite, names it; not on the class path here): androidx's static helpers, under
 * the old name.
 */
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
