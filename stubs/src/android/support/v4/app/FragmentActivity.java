/*
 * Stand-in for the old support library's FragmentActivity (support-v4; SmartRefreshLayout 2, built
 * against it for jetifier to rewrite, names it; not on the class path here): an old-style activity
 * with its fragment manager (the app's activities are androidx ones, so SmartRefreshLayout's check for
 * it never matches them).
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
