/*
 * Routes a WithdrawDialog's three buttons to its static handlers. Type 0 calls onCancelClick, 1
 * onWithdrawTargetClick, and any other value onWithdrawBothClick, each with the dialog and the
 * clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class WithdrawDialogClickListener implements View.OnClickListener {
    public final int type;
    public final WithdrawDialog dialog;

    public WithdrawDialogClickListener(WithdrawDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WithdrawDialog.onCancelClick(dialog, view);
                return;
            case 1:
                WithdrawDialog.onWithdrawTargetClick(dialog, view);
                return;
            default:
                WithdrawDialog.onWithdrawBothClick(dialog, view);
                return;
        }
    }
}
