/*
 * Routes a click on a verify-join message to one of three static handlers on
 * MsgViewHolderVerifyJoin. Each handler gets the holder, the attachment and the member list
 * captured at construction, plus the clicked view.
 */
package com.cydario.main.viewholder;

import android.view.View;

import com.velretia.socket.uikit.attachment.VerifyJoinAttachment;

import java.util.List;

public final class VerifyJoinClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The member list is held by reference, so changes made to it after construction are seen by
     * the next click.
     */
    public final List members;
    public final MsgViewHolderVerifyJoin holder;
    public final VerifyJoinAttachment attachment;

    public VerifyJoinClickListener(MsgViewHolderVerifyJoin msgViewHolderVerifyJoin, VerifyJoinAttachment verifyJoinAttachment, List list, int action) {
        this.action = action;
        this.holder = msgViewHolderVerifyJoin;
        this.attachment = verifyJoinAttachment;
        this.members = list;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MsgViewHolderVerifyJoin holder = this.holder;
        List members = this.members;
        VerifyJoinAttachment attachment = this.attachment;
        // Action 0 runs dispatchFirstOption and 1 runs dispatchSecondOption; any other value runs
        // dispatchThirdOption.
        switch (action) {
            case 0:
                MsgViewHolderVerifyJoin.dispatchFirstOption(holder, attachment, members, view);
                return;
            case 1:
                MsgViewHolderVerifyJoin.dispatchSecondOption(holder, attachment, members, view);
                return;
            default:
                MsgViewHolderVerifyJoin.dispatchThirdOption(holder, attachment, members, view);
                return;
        }
    }
}
