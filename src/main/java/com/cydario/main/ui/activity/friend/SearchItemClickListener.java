/*
 * Routes list item clicks on the friend search screen to one of three SearchFriendActivity
 * handlers, chosen by type. Each handler receives the adapter captured at construction as well as
 * the adapter, view and position the click supplies.
 */
package com.cydario.main.ui.activity.friend;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.main.adapter.SearchTeamAdapter;
import com.cydario.main.adapter.SearchUserAdapter;

public final class SearchItemClickListener implements n2.d_2 {
    public final int type;
    public final SearchFriendActivity activity;
    /**
     * The captured adapter is cast per case: SearchUserAdapter for types 0 and 1,
     * SearchTeamAdapter otherwise. The instance passed in must therefore match the type.
     */
    public final BaseQuickAdapter adapter;

    public SearchItemClickListener(SearchFriendActivity searchFriendActivity, BaseQuickAdapter baseQuickAdapter, int type) {
        this.type = type;
        this.activity = searchFriendActivity;
        this.adapter = baseQuickAdapter;
    }

    @Override // n2.d_2
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = this.type;
        SearchFriendActivity searchFriendActivity = this.activity;
        BaseQuickAdapter searchAdapter = this.adapter;
        switch (type) {
            case 0:
                SearchFriendActivity.onUserItemClick((SearchUserAdapter) searchAdapter, searchFriendActivity, baseQuickAdapter, view, i);
                return;
            case 1:
                // Same argument order as case 0. Only the handler differs, so both user lists can
                // share one SearchUserAdapter type.
                SearchFriendActivity.onLabelUserItemClick((SearchUserAdapter) searchAdapter, searchFriendActivity, baseQuickAdapter, view, i);
                return;
            default:
                // Any type other than 0 or 1 lands here. The activity comes before the adapter,
                // unlike the two user cases.
                SearchFriendActivity.onTeamItemClick(searchFriendActivity, (SearchTeamAdapter) searchAdapter, baseQuickAdapter, view, i);
                return;
        }
    }
}
