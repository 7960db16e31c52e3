/*
 * Stand-in for the old support library's Fragment (support-v4, which arouter-api checks for when it
 * makes a fragment; not on the class path here): an androidx Fragment.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
