/*
 * Dispatches clicks on a CallPhoneDialog's three buttons. Type 0 calls the audio handler, 1 the
 * video handler, and any other value the cancel handler, each receiving the dialog and the clicked
 * View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class CallPhoneDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CallPhoneDialog dialog;

    public CallPhoneDialogClickListener(CallPhoneDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CallPhoneDialog.onAudioClick(dialog, view);
                return;
            case 1:
                CallPhoneDialog.onVideoClick(dialog, view);
                return;
            default:
                CallPhoneDialog.onCancelClick(dialog, view);
                return;
        }
    }
}
