/*
 * Stand-in for the old support library's ContextCompat (support-v4; SmartRefreshLayout 2, built
 * against it for jetifier to rewrite, names it; not on the class path here): androidx's static
 * helpers, under the old name.
 */
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
