/*
 * Turns a tap in the speak-time dialog into one static call chosen by action id: 0 cancel, 1
 * unmute, 2 seven days, 3 one day, 4 one hour and any other id ten minutes. The dialog and the
 * clicked view are passed through unchanged.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SelectSpeakTimeDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final SelectSpeakTimeDialog dialog;

    public SelectSpeakTimeDialogClickListener(SelectSpeakTimeDialog selectSpeakTimeDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = selectSpeakTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SelectSpeakTimeDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                SelectSpeakTimeDialog.onUnmuteClick(this.dialog, view);
                return;
            case 2:
                SelectSpeakTimeDialog.onSevenDaysClick(this.dialog, view);
                return;
            case 3:
                SelectSpeakTimeDialog.onOneDayClick(this.dialog, view);
                return;
            case 4:
                SelectSpeakTimeDialog.onOneHourClick(this.dialog, view);
                return;
            // Durations run from longest at id 2 to shortest in this default branch, which also
            // catches any unknown id, so an unexpected id picks ten minutes.
            default:
                SelectSpeakTimeDialog.onTenMinutesClick(this.dialog, view);
                return;
        }
    }
}
