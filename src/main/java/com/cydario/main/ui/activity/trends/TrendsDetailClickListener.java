/*
 * One click listener class for five TrendsDetailActivity actions, where the type passed at
 * construction picks which static handler receives the clicked view.
 */
package com.cydario.main.ui.activity.trends;

import android.view.View;

public final class TrendsDetailClickListener implements View.OnClickListener {
    public final int type;
    public final TrendsDetailActivity activity;

    public TrendsDetailClickListener(TrendsDetailActivity trendsDetailActivity, int type) {
        this.type = type;
        this.activity = trendsDetailActivity;
    }

    /**
     * Every handler gets the activity and the clicked view, and nothing is returned, so any effect
     * of the click happens inside the handler.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        TrendsDetailActivity trendsDetailActivity = this.activity;
        switch (type) {
            case 0:
                TrendsDetailActivity.onShowCommentClick(trendsDetailActivity, view);
                return;
            case 1:
                TrendsDetailActivity.hideTipLayout(trendsDetailActivity, view);
                return;
            case 2:
                TrendsDetailActivity.onBackClick(trendsDetailActivity, view);
                return;
            case 3:
                TrendsDetailActivity.onHideCommentPanelClick(trendsDetailActivity, view);
                return;
            // Type 4, and every code outside 0 to 3 including negatives, goes to
            // onEmoticonToggleClick.
            default:
                TrendsDetailActivity.onEmoticonToggleClick(trendsDetailActivity, view);
                return;
        }
    }
}
