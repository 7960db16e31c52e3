/*
 * Runnable that calls one of three static MsgViewHolderBase tasks on the captured holder, so each
 * can be posted or delayed.
 */
package com.cydario.main.viewholder;

public final class ViewHolderBaseRunnable implements Runnable {
    public final int action;
    public final MsgViewHolderBase holder;

    public ViewHolderBaseRunnable(MsgViewHolderBase msgViewHolderBase, int action) {
        this.action = action;
        this.holder = msgViewHolderBase;
    }

    @Override
    public final void run() {
        int action = this.action;
        MsgViewHolderBase holder = this.holder;
        // Action 0 runs runPendingRefresh and 1 runs runPendingScroll; any other value runs
        // runPendingReset.
        switch (action) {
            case 0:
                MsgViewHolderBase.runPendingRefresh(holder);
                return;
            case 1:
                MsgViewHolderBase.runPendingScroll(holder);
                return;
            default:
                MsgViewHolderBase.runPendingReset(holder);
                return;
        }
    }
}
