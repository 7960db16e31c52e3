/*
 * Calls instance methods on the stored ForwardTypeDialog rather than static handlers, choosing by
 * the type fixed at construction and passing the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

/**
 * Routes the forward-type dialog's choices to its handlers.
 */
public final class ForwardTypeDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ForwardTypeDialog dialog;

    public ForwardTypeDialogClickListener(ForwardTypeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                dialog.onForwardClick(view);
                return;
            case 1:
                dialog.onMergeForwardClick(view);
                return;
            // Any type other than 0 or 1 cancels.
            default:
                dialog.onCancelClick(view);
                return;
        }
    }
}
