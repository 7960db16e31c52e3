/*
 * Calls instance methods on the stored TeamNoticeDialog, choosing by the type fixed at
 * construction. Each method receives the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

/**
 * Routes the team-notice dialog's options and cancel to its handlers.
 */
public final class TeamNoticeDialogClickListener implements View.OnClickListener {
    public final int type;
    public final TeamNoticeDialog dialog;

    public TeamNoticeDialogClickListener(TeamNoticeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 selects option 2 and type 1 selects option 1, so type codes don't follow
            // option numbers. Type 2 selects option 3 and anything else cancels.
            case 0:
                dialog.selectNoticeOption2(view);
                return;
            case 1:
                dialog.selectNoticeOption1(view);
                return;
            case 2:
                dialog.selectNoticeOption3(view);
                return;
            default:
                dialog.onCancelClick(view);
                return;
        }
    }
}
