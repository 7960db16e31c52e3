/*
 * Receives BaseQuickAdapter child clicks for SetTeamLableActivity and forwards the adapter, view
 * and position to one of two static handlers chosen by the branch given at construction.
 */
package com.cydario.main.ui.activity.team;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Forwards adapter clicks to the SetTeamLableActivity handler selected by {@code branch}. */
public final class SetTeamLableItemClickListener implements n2.b_2 {
    public final SetTeamLableActivity activity;
    public final int branch;

    public SetTeamLableItemClickListener(SetTeamLableActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void d(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int branch = this.branch;
        SetTeamLableActivity activity = this.activity;
        // Branch 0 goes to the handler on SetTeamLableActivity$onBindViewModel$1$1 rather than on
        // the activity itself; every other value goes to the activity's onItemChildClicked.
        switch (branch) {
            case 0:
                SetTeamLableActivity$onBindViewModel$1$1.onItemChildClick(activity, baseQuickAdapter, view, i);
                break;
            default:
                SetTeamLableActivity.onItemChildClicked(activity, baseQuickAdapter, view, i);
                break;
        }
    }
}
