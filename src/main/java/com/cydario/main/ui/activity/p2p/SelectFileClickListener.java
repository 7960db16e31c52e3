/*
 * Shared click listener for the file-picker screen that forwards each click, with the captured
 * activity, to one of three static handlers. Type 0 goes to the search view, 1 to select-type, and
 * any other value to cancel.
 */
package com.cydario.main.ui.activity.p2p;

import android.view.View;

public final class SelectFileClickListener implements View.OnClickListener {
    public final int type;
    public final SelectFileActivity activity;

    public SelectFileClickListener(SelectFileActivity selectFileActivity, int type) {
        this.type = type;
        this.activity = selectFileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SelectFileActivity.onSearchViewClick(this.activity, view);
                return;
            case 1:
                SelectFileActivity.onSelectTypeClick(this.activity, view);
                return;
            default:
                SelectFileActivity.onCancelClick(this.activity, view);
                return;
        }
    }
}
