/*
 * Dispatches clicks for two fragments through one listener class: types 0 to 2 call HomeFragment's
 * search, reconnect and web-status handlers, and any other type calls the find-tip handler on a
 * FindFragment.
 */
package com.cydario.main.ui.fragment;

import android.view.View;

import com.cydario.commonlib.business.fragment.BaseFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    // 0 : searchClick
    // 1 : ReconnectClick
    // 2 : WebStatusClick
    // 3 : FindFragment - onFindTipClick

    public final BaseFragment fragment;

    public HomeClickListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment passed in must match the type, since each branch casts it and a mismatch
        // throws ClassCastException.
        int type = this.type;
        if (type == 0) {
            HomeFragment.onSearchClick((HomeFragment) fragment, view);
        } else if (type == 1) {
            HomeFragment.onReconnectClick((HomeFragment) fragment, view);
        } else if (type == 2) {
            HomeFragment.onWebStatusClick((HomeFragment) fragment, view);
        } else {
            FindFragment$createObserver$3.onFindTipClick((FindFragment) fragment, view);
        }
    }
}
