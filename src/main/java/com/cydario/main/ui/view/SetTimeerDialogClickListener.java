/*
 * Routes a SetTimeerDialog's two buttons: type 0 calls its static cancel handler, and 1 or any
 * other value calls the OK handler. Each handler is given the dialog and the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SetTimeerDialogClickListener implements View.OnClickListener {
    public final int type;
    public final SetTimeerDialog dialog;

    public SetTimeerDialogClickListener(SetTimeerDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SetTimeerDialog.onCancelClick(dialog, view);
                return;
            default:
                SetTimeerDialog.onOkClick(dialog, view);
                return;
        }
    }
}
