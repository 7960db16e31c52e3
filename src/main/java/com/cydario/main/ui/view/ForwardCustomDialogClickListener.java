/*
 * Routes a ForwardCustomDialog's three send buttons to its static handlers by a type set at
 * construction: 0 forwards, 1 sends to friends, and any other value sends to a group. The EditText
 * given with the dialog is passed to each handler ahead of the dialog and the clicked View, so the
 * handlers can read its text.
 */
package com.cydario.main.ui.view;

import android.view.View;
import android.widget.EditText;

public final class ForwardCustomDialogClickListener implements View.OnClickListener {
    public final int type;
    public final EditText editText;
    public final ForwardCustomDialog dialog;

    public ForwardCustomDialogClickListener(EditText editText, ForwardCustomDialog dialog, int type) {
        this.type = type;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ForwardCustomDialog.onSendForwardClick(editText, dialog, view);
                return;
            case 1:
                ForwardCustomDialog.onSendFriendsClick(editText, dialog, view);
                return;
            default:
                ForwardCustomDialog.onSendGroupClick(editText, dialog, view);
                return;
        }
    }
}
