/*
 * LiveData observer that hands a new result list, with the search activity and one of its result
 * adapters, to a static GlobalSearchActivity handler. Type 0 goes to the team handler, 1 to the
 * chat handler, and any other value to the user handler.
 */
package com.cydario.main.ui.activity.search;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.main.ui.activity.search.adapter.GlobalSearchChatAdapter;
import com.cydario.main.ui.activity.search.adapter.GlobalSearchTeamAdapter;
import com.cydario.main.ui.activity.search.adapter.GlobalSearchUserAdapter;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class GlobalSearchAdapterObserver implements Observer {
    public final int type;
    public final GlobalSearchActivity activity;
    // Stored as the common BaseQuickAdapter type and cast in onChanged, so its concrete class must
    // match type: the team adapter for 0, the chat adapter for 1, and the user adapter otherwise.
    public final BaseQuickAdapter adapter;

    public GlobalSearchAdapterObserver(GlobalSearchActivity globalSearchActivity, BaseQuickAdapter baseQuickAdapter, int type) {
        this.type = type;
        this.activity = globalSearchActivity;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                GlobalSearchActivity.onTeamListChanged(this.activity, (GlobalSearchTeamAdapter) this.adapter, (List) value);
                return;
            case 1:
                GlobalSearchActivity.onChatListChanged(this.activity, (GlobalSearchChatAdapter) this.adapter, (List) value);
                return;
            default:
                GlobalSearchActivity.onUserListChanged(this.activity, (GlobalSearchUserAdapter) this.adapter, (List) value);
                return;
        }
    }
}
