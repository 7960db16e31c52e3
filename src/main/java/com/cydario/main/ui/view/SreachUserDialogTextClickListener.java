/*
 * Works like the plain SreachUserDialog listener but also carries a String, which every handler
 * receives between the dialog and the View. Type 0 calls onAddFriendClick, 1 onSendMessageClick, 2
 * onCopyClick, and any other value onShowDetailClick.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SreachUserDialogTextClickListener implements View.OnClickListener {
    public final int type;
    public final SreachUserDialog dialog;
    public final String text;

    public SreachUserDialogTextClickListener(SreachUserDialog dialog, String text, int type) {
        this.type = type;
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters in reverse
     * order. Both give identical behaviour: (s, d, 2) and (d, s, 2) both call onCopyClick with s.
     */
    public SreachUserDialogTextClickListener(String text, SreachUserDialog dialog, int type) {
        this.type = type;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SreachUserDialog.onAddFriendClick(dialog, text, view);
                return;
            case 1:
                SreachUserDialog.onSendMessageClick(dialog, text, view);
                return;
            case 2:
                SreachUserDialog.onCopyClick(dialog, text, view);
                return;
            default:
                SreachUserDialog.onShowDetailClick(dialog, text, view);
        }
    }
}
