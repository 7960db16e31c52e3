/*
 * Forwards a click on the large image dialog to one of three static handlers, chosen by the type
 * fixed at construction. Type 0 goes to onBackClick and 1 to onSaveClick. Any other value goes to
 * onPlayClick.
 */
package com.cydario.main.widget;

import android.view.View;

public final class LookBigImageDialogClickListener implements View.OnClickListener {
    public final int type;
    public final LookBigImageDialog dialog;

    public LookBigImageDialogClickListener(LookBigImageDialog lookBigImageDialog, int type) {
        this.type = type;
        this.dialog = lookBigImageDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        LookBigImageDialog lookBigImageDialog = this.dialog;
        switch (type) {
            case 0:
                LookBigImageDialog.onBackClick(lookBigImageDialog, view);
                return;
            case 1:
                LookBigImageDialog.onSaveClick(lookBigImageDialog, view);
                return;
            default:
                LookBigImageDialog.onPlayClick(lookBigImageDialog, view);
                return;
        }
    }
}
