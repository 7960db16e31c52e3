/*
 * Maps checked-state changes of compound buttons to seven static SetMsgTopActivity handlers, one
 * per index. It holds no activity, so each handler receives only the button and its new checked
 * state.
 */
package com.cydario.me.ui.activity;

import android.widget.CompoundButton;

/* Checked-change listener for SetMsgTopActivity; the index selects the handler. */
public final class SetMsgTopCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public SetMsgTopCheckListener(int index) {
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Indexes 0 to 5 are matched directly. Index 6 and any other value, including negatives,
        // go to onCustomGroupingChecked.
        switch (this.index) {
            case 0:
                SetMsgTopActivity.onAitChecked(compoundButton, isChecked);
                return;
            case 1:
                SetMsgTopActivity.onImportantChecked(compoundButton, isChecked);
                return;
            case 2:
                SetMsgTopActivity.onWebChecked(compoundButton, isChecked);
                return;
            case 3:
                SetMsgTopActivity.onAiChecked(compoundButton, isChecked);
                return;
            case 4:
                SetMsgTopActivity.onChatSingChecked(compoundButton, isChecked);
                return;
            case 5:
                SetMsgTopActivity.onChatGroupChecked(compoundButton, isChecked);
                return;
            default:
                SetMsgTopActivity.onCustomGroupingChecked(compoundButton, isChecked);
                return;
        }
    }
}
