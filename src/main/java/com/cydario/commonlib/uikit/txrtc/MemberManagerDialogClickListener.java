/*
 * Sends clicks on MemberManagerDialog's buttons to the dialog, with the construction-time id
 * choosing mute-all, invite or close, and the clicked view passed through.
 */
package com.cydario.commonlib.uikit.txrtc;

import android.view.View;

public final class MemberManagerDialogClickListener implements View.OnClickListener {
    public final int id;
    public final MemberManagerDialog dialog;

    public MemberManagerDialogClickListener(MemberManagerDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.dialog.onMuteAllClick(view);
                return;
            case 1:
                this.dialog.onInviteClick(view);
                return;
            // Every id besides 0 and 1 ends up here and closes the dialog.
            default:
                this.dialog.onCloseClick(view);
                return;
        }
    }
}
