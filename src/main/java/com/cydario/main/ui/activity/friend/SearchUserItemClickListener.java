/*
 * Forwards callbacks from a search user list to SearchFriendActivity. Type 0 calls onUserAddClick
 * and any other type calls onLabelAddClick. Each handler gets the captured SearchUserAdapter, the
 * activity, and the adapter, view and position passed to d.
 */
package com.cydario.main.ui.activity.friend;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.main.adapter.SearchUserAdapter;

public final class SearchUserItemClickListener implements n2.b_2 {
    public final int type;
    public final SearchUserAdapter adapter;
    public final SearchFriendActivity activity;

    public SearchUserItemClickListener(SearchUserAdapter searchUserAdapter, SearchFriendActivity searchFriendActivity, int type) {
        this.type = type;
        this.adapter = searchUserAdapter;
        this.activity = searchFriendActivity;
    }

    @Override // n2.b_2
    public final void d(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = this.type;
        SearchFriendActivity searchFriendActivity = this.activity;
        SearchUserAdapter searchUserAdapter = this.adapter;
        switch (type) {
            case 0:
                SearchFriendActivity.onUserAddClick(searchUserAdapter, searchFriendActivity, baseQuickAdapter, view, i);
                return;
            default:
                SearchFriendActivity.onLabelAddClick(searchUserAdapter, searchFriendActivity, baseQuickAdapter, view, i);
                return;
        }
    }
}
