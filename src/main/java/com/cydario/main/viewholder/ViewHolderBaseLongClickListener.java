/*
 * Routes a long press on a MsgViewHolderBase to the content or avatar handler, picked by the
 * action code.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class ViewHolderBaseLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final MsgViewHolderBase holder;

    public ViewHolderBaseLongClickListener(MsgViewHolderBase msgViewHolderBase, int action) {
        this.action = action;
        this.holder = msgViewHolderBase;
    }

    @Override
    public final boolean onLongClick(View view) {
        int action = this.action;
        MsgViewHolderBase holder = this.holder;
        // The handler's boolean is returned unchanged, and Android treats true as the long press
        // being consumed. Action 0 is the content handler, and any other value is the avatar
        // handler.
        switch (action) {
            case 0:
                return MsgViewHolderBase.onContentLongClick(holder, view);
            default:
                return MsgViewHolderBase.onAvatarLongClick(holder, view);
        }
    }
}
