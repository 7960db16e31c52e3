/*
 * Routes a click on an indexed item of a MsgViewHolderBase to a static handler, passing the
 * position captured at construction.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class ViewHolderBaseIndexClickListener implements View.OnClickListener {
    public final int action;
    public final MsgViewHolderBase holder;
    /**
     * The position is fixed when the listener is built, so passing a different index needs a new
     * listener.
     */
    public final int position;

    public ViewHolderBaseIndexClickListener(MsgViewHolderBase msgViewHolderBase, int position, int action) {
        this.action = action;
        this.holder = msgViewHolderBase;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        MsgViewHolderBase holder = this.holder;
        // Action 0 calls onItemClickAt; any other value calls onItemActionClickAt.
        switch (action) {
            case 0:
                MsgViewHolderBase.onItemClickAt(holder, position, view);
                return;
            default:
                MsgViewHolderBase.onItemActionClickAt(holder, position, view);
                return;
        }
    }
}
