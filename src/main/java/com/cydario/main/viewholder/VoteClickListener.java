/*
 * Routes a click on a vote message to MsgViewHolderVote's vote button handler or status handler,
 * picked by the action code set at construction.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class VoteClickListener implements View.OnClickListener {
    public final int action;
    public final MsgViewHolderVote holder;

    public VoteClickListener(MsgViewHolderVote msgViewHolderVote, int action) {
        this.action = action;
        this.holder = msgViewHolderVote;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MsgViewHolderVote holder = this.holder;
        // Action 0 calls onVoteButtonClick; every other value calls onStatusClick.
        switch (action) {
            case 0:
                MsgViewHolderVote.onVoteButtonClick(holder, view);
                return;
            default:
                MsgViewHolderVote.onStatusClick(holder, view);
                return;
        }
    }
}
