/*
 * Click listener for reply messages. Type 0 calls MsgViewHolderReply.onReplyClick, and any other
 * type calls onReplyDetailClick, both with the holder and the clicked view.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class ReplyClickDispatcher implements View.OnClickListener {
    public final int type;

    public final MsgViewHolderReply holder;

    public ReplyClickDispatcher(MsgViewHolderReply holder, int type){
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.type){
            case 0:
                MsgViewHolderReply.onReplyClick(holder, v);
                break;
            default:
                MsgViewHolderReply.onReplyDetailClick(holder, v);
                break;
        }
    }
}
