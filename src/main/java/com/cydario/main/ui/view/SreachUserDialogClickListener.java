/*
 * Routes four controls of a SreachUserDialog to its static handlers by the type fixed at
 * construction: 0 close, 1 search, 2 clear, and any other value cancel. Each handler receives the
 * dialog and the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SreachUserDialogClickListener implements View.OnClickListener {
    public final int type;
    public final SreachUserDialog dialog;

    public SreachUserDialogClickListener(SreachUserDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                SreachUserDialog.onCloseClick(dialog, view);
                return;
            case 1:
                SreachUserDialog.onSearchClick(dialog, view);
                return;
            case 2:
                SreachUserDialog.onClearClick(dialog, view);
                return;
            default:
                SreachUserDialog.onCancelClick(dialog, view);
                return;
        }
    }
}
