/*
 * Relays values from several GroupListActivity streams to the matching static callback, picked by
 * the branch number fixed at construction, so a single class covers group selection, team exit,
 * selection count and UI state.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.velretia.socket.xmpp.db.model.Group;
import com.cydario.main.ui.viewmodel.team.GroupListViewModel;

/** Forwards observed values to the GroupListActivity callback selected by {@code branch}. */
public final class GroupListObserver implements Observer {
    public final GroupListActivity activity;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        GroupListActivity activity = this.activity;
        // 0 expects a Group, 1 a String, 2 an Integer; 3 and every other value fall to the default
        // and expect a GroupListUiModel.
        switch (branch) {
            case 0:
                GroupListActivity.onGroupSelected(activity, (Group) obj);
                break;
            case 1:
                GroupListActivity.onTeamExit(activity, (String) obj);
                break;
            case 2:
                GroupListActivity.onChangeSelectCount(activity, (Integer) obj);
                break;
            default:
                GroupListActivity.onUiStateChanged(activity, (GroupListViewModel.GroupListUiModel) obj);
                break;
        }
    }

    public GroupListObserver(GroupListActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
