/*
 * Stand-in for the old support library's FragmentManager (support-v4; SmartRefreshLayout 2, built
 * against it for jetifier to rewrite, names it; not on the class path here): the fragments of an old-
 * style FragmentActivity (the app's activities are androidx ones).
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final List<Fragment> fragments = new ArrayList<>();

    public List<Fragment> getFragments() {
        return fragments;
    }
}
