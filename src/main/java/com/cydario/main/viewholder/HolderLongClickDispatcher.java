/*
 * Long-click listener whose type picks how the target is read. Type 0 casts the target to
 * MsgViewHolderMorePicture and returns its longClickEvent result. Any other type casts the target
 * to ReplyListAdapter and calls longClickEvent on that adapter's base holder as a
 * MsgViewHolderReply.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class HolderLongClickDispatcher implements View.OnLongClickListener {
    public final Object target;

    public final int type;

    public HolderLongClickDispatcher(Object target, int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (this.type){
            case 0:
                MsgViewHolderMorePicture imageHolder = (MsgViewHolderMorePicture) this.target;
                return imageHolder.longClickEvent();
            default:
                ReplyListAdapter adapter = (ReplyListAdapter)this.target;
                MsgViewHolderReply reply = (MsgViewHolderReply)adapter.base;
                reply.longClickEvent();
                break;
        }

        // The reply branch breaks out to here, so a reply long click always reports that it was
        // not consumed.
        return false;
    }
}
