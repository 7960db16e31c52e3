/*
 * Item-click callback (n2.d_2) for the search-more screen. It holds that activity, captured at
 * construction, and forwards the adapter, clicked view and position to one of the activity's
 * bridge handlers.
 */
package com.cydario.main.ui.activity.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GlobalSearchMoreItemClickListener implements n2.d_2 {
    public final int type;
    public final GlobalSearchMoreActivity activity;

    public GlobalSearchMoreItemClickListener(GlobalSearchMoreActivity globalSearchMoreActivity, int type) {
        this.type = type;
        this.activity = globalSearchMoreActivity;
    }

    @Override // n2.d_2
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Type 0 selects the chat handler, 1 the team handler, and any other value the user
        // handler; no type check runs at construction.
        switch (type) {
            case 0:
                GlobalSearchMoreActivity.bridgeChatItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            case 1:
                GlobalSearchMoreActivity.bridgeTeamItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                GlobalSearchMoreActivity.bridgeUserItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
