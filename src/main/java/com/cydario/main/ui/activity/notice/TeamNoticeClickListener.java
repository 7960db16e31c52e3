/*
 * Passes a click on a team notice row to one of two static handlers on TeamNoticeFragment, along
 * with the model, fragment and row holder stored at construction. The constructor used sets the
 * handler: model first gives type 1, the item handler, and fragment first gives type 0, the action
 * handler.
 */
package com.cydario.main.ui.activity.notice;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.model.TeamNoticeModel;

public final class TeamNoticeClickListener implements View.OnClickListener {
    public final int type;
    public final TeamNoticeModel model;
    public final TeamNoticeFragment fragment;
    public final BaseViewHolder holder;

    public TeamNoticeClickListener(TeamNoticeModel teamNoticeModel, TeamNoticeFragment teamNoticeFragment, BaseViewHolder baseViewHolder) {
        this.type = 1;
        this.model = teamNoticeModel;
        this.fragment = teamNoticeFragment;
        this.holder = baseViewHolder;
    }

    /**
     * Differs from the other constructor only in argument order, so swapping the first two
     * arguments changes which handler runs.
     */
    public TeamNoticeClickListener(TeamNoticeFragment teamNoticeFragment, TeamNoticeModel teamNoticeModel, BaseViewHolder baseViewHolder) {
        this.type = 0;
        this.fragment = teamNoticeFragment;
        this.model = teamNoticeModel;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        TeamNoticeModel teamNoticeModel = this.model;
        BaseViewHolder baseViewHolder = this.holder;
        TeamNoticeFragment teamNoticeFragment = this.fragment;
        switch (type) {
            case 0:
                TeamNoticeFragment.onNoticeActionClick(teamNoticeModel, teamNoticeFragment, baseViewHolder, view);
                return;
            // The only other type either constructor sets is 1, so this branch is the item
            // handler.
            default:
                TeamNoticeFragment.onNoticeItemClick(teamNoticeModel, teamNoticeFragment, baseViewHolder, view);
                return;
        }
    }
}
