/*
 * Routes clicks from the home tab views to static HomeTabUtil handlers, passing the shared util
 * and the clicked view. Index 0 calls onAitClick, 1 calls onImportantMainClick and any other index
 * calls onAiMainClick.
 */
package com.cydario.main.widget;

import android.view.View;

public final class HomeTabClickListener implements View.OnClickListener {
    public final int index;
    public final HomeTabUtil tabUtil;
    public HomeTabClickListener(final HomeTabUtil homeTabUtil, int index) {
        this.index = index;
        this.tabUtil = homeTabUtil;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HomeTabUtil homeTabUtil = this.tabUtil;
        switch (index) {
            case 0:
                HomeTabUtil.onAitClick(homeTabUtil, view);
                return;
            case 1:
                HomeTabUtil.onImportantMainClick(homeTabUtil, view);
                return;
            default:
                HomeTabUtil.onAiMainClick(homeTabUtil, view);
                return;
        }
    }
}
