/*
 * Routes a CheckDownloadDialog's two buttons to its static handlers by the constructor's type. 0
 * cancels, and 1 or any other value goes to the OK handler with the dialog and View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class CheckDownloadDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CheckDownloadDialog dialog;

    public CheckDownloadDialogClickListener(CheckDownloadDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CheckDownloadDialog.onCancelClick(dialog, view);
                return;
            default:
                CheckDownloadDialog.onOkClick(dialog, view);
                return;
        }
    }
}
