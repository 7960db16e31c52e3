/*
 * Relays adapter item clicks to FindMoreActivity, passing the adapter, clicked view and position
 * through. Type 0 calls onTeamItemClick and any other type calls onUserItemClick.
 */
package com.cydario.main.ui.activity.friend;

import android.view.View;

public final class FindMoreItemClickListener implements n2.d_2 {
    public final int type;
    public final FindMoreActivity activity;

    public FindMoreItemClickListener(FindMoreActivity findMoreActivity, int type) {
        this.type = type;
        this.activity = findMoreActivity;
    }

    @Override // n2.d_2
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = this.type;
        FindMoreActivity findMoreActivity = this.activity;
        switch (type) {
            case 0:
                FindMoreActivity.onTeamItemClick(findMoreActivity, baseQuickAdapter, view, i);
                return;
            // Every nonzero type lands here, so the user handler is the fallback for unexpected
            // codes.
            default:
                FindMoreActivity.onUserItemClick(findMoreActivity, baseQuickAdapter, view, i);
                return;
        }
    }
}
