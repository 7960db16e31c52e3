/*
 * Forwards a click on the input panel dialog to one of its static handlers, chosen by the type
 * fixed at construction. Type 0 goes to onCloseClick; any other value goes to onEmojiClick, with
 * the same dialog passed each time.
 */
package com.cydario.main.widget;

import android.view.View;

public final class InputPanelDialogClickListener implements View.OnClickListener {
    public final int type;
    public final InputPanelDialog target;

    public InputPanelDialogClickListener(InputPanelDialog inputPanelDialog, int type) {
        this.type = type;
        this.target = inputPanelDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        InputPanelDialog inputPanelDialog = this.target;
        switch (type) {
            case 0:
                InputPanelDialog.onCloseClick(inputPanelDialog, view);
                return;
            default:
                InputPanelDialog.onEmojiClick(inputPanelDialog, view);
                return;
        }
    }
}
