/*
 * Relays observed values to static GroupRecyclerFragment handlers: type 0 passes a String to the
 * team-list update, and any other type passes a GroupListUiModel to applyUiModel.
 */
package com.cydario.main.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.GroupListViewModel;

/**
 * The Observer is raw, so any value compiles here and the class check happens only at the casts in
 * onChanged.
 */
public final class GroupListObserver implements Observer {
    public final GroupRecyclerFragment fragment;
    public final int type;

    // 0 : TEAM_LIST_UPDATE
    // 1 : APPLY_UI MODEL

    public GroupListObserver(GroupRecyclerFragment groupRecyclerFragment, int type) {
        this.type = type;
        this.fragment = groupRecyclerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        if (type == 0) {
            GroupRecyclerFragment.onTeamListUpdate(fragment, (String) obj);
            return;
        } else {
            GroupRecyclerFragment.applyUiModel(fragment, (GroupListViewModel.GroupListUiModel) obj);
            return;
        }
    }
}
