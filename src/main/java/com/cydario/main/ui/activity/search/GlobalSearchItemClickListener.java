/*
 * Item-click callback (n2.d_2) that forwards the adapter, clicked view and position to a handler
 * chosen by type. Types 0 to 2 go to the team, chat and user handlers of GlobalSearchActivity, and
 * any other type to a chat-record handler.
 */
package com.cydario.main.ui.activity.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.main.ui.activity.search.adapter.GlobalChatRecordAdapter;

public final class GlobalSearchItemClickListener implements n2.d_2 {
    public final int type;
    /**
     * Typed as Object because it holds a GlobalSearchActivity for types 0 to 2 and a
     * GlobalChatRecordAdapter otherwise; the cast happens only when an item is clicked.
     */
    public final Object target;

    public GlobalSearchItemClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // n2.d_2
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (type) {
            case 0:
                GlobalSearchActivity.onTeamItemClick((GlobalSearchActivity) this.target, baseQuickAdapter, view, i);
                return;
            case 1:
                GlobalSearchActivity.onChatItemClick((GlobalSearchActivity) this.target, baseQuickAdapter, view, i);
                return;
            case 2:
                GlobalSearchActivity.onUserItemClick((GlobalSearchActivity) this.target, baseQuickAdapter, view, i);
                return;
            default:
                ChatRecordActivity$onViewCreated$1$1$2.onItemClick((GlobalChatRecordAdapter) this.target, baseQuickAdapter, view, i);
                return;
        }
    }
}
