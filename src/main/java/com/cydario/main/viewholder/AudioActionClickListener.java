/*
 * Routes a click to one of two static handlers on MsgViewHolderAudio, chosen by the action code
 * fixed at construction, so one listener class serves two click targets.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class AudioActionClickListener implements View.OnClickListener {
    public final int action;
    public final MsgViewHolderAudio holder;

    public AudioActionClickListener(MsgViewHolderAudio viewHolderAudio, int action) {
        this.action = action;
        this.holder = viewHolderAudio;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MsgViewHolderAudio holder = this.holder;
        // Action 0 calls invokeHornClick; every other value, not just 1, falls through to
        // invokeStartTransText.
        switch (action) {
            case 0:
                MsgViewHolderAudio.invokeHornClick(holder, view);
                return;
            default:
                MsgViewHolderAudio.invokeStartTransText(holder, view);
                return;
        }
    }
}
