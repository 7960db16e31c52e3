/*
 * Forwards a click on a file row, with the activity, the row's CheckBox and its File captured at
 * construction, to one of two static handlers in the select-file adapter class.
 */
package com.cydario.main.ui.activity.p2p;

import android.view.View;
import android.widget.CheckBox;

import java.io.File;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SelectFileItemClickListener implements View.OnClickListener {
    public final int type;
    public final SelectFileActivity activity;
    public final CheckBox checkBox;
    public final File file;

    public SelectFileItemClickListener(SelectFileActivity selectFileActivity, CheckBox checkBox, File file, int type) {
        this.type = type;
        this.activity = selectFileActivity;
        this.checkBox = checkBox;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 picks toggleFileSelection and any other type picks toggleFileSelectionLimited, so
        // the caller fixes which handler applies when it builds the listener.
        switch (type) {
            case 0:
                SelectFileActivity$adapter2$1.toggleFileSelection(this.activity, this.checkBox, this.file, view);
                return;
            default:
                SelectFileActivity$adapter2$1.toggleFileSelectionLimited(this.activity, this.checkBox, this.file, view);
                return;
        }
    }
}
