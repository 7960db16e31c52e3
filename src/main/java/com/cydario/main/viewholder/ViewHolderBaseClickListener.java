/*
 * One OnClickListener class serves several click targets on a MsgViewHolderBase. The action code
 * chosen at construction selects the static handler.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class ViewHolderBaseClickListener implements View.OnClickListener {
    public final int action;
    public final MsgViewHolderBase holder;

    public ViewHolderBaseClickListener(MsgViewHolderBase msgViewHolderBase, int action) {
        this.action = action;
        this.holder = msgViewHolderBase;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MsgViewHolderBase holder = this.holder;
        // Action 0 is the content click, 1 the avatar and 2 the alert. Every other value runs
        // onNameClick, so a new code added without its own case lands there.
        switch (action) {
            case 0:
                MsgViewHolderBase.onContentClick(holder, view);
                return;
            case 1:
                MsgViewHolderBase.onAvatarClick(holder, view);
                return;
            case 2:
                MsgViewHolderBase.onAlertClick(holder, view);
                return;
            default:
                MsgViewHolderBase.onNameClick(holder, view);
                return;
        }
    }
}
