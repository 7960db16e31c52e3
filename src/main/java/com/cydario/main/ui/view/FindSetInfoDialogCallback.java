/*
 * Feeds a picker's selected string to a FindSetInfoialog. The type fixed at construction chooses
 * year (0), month (1), or day for any other value, and the chosen static handler receives the
 * dialog and the raw selected text.
 */
package com.cydario.main.ui.view;

import widget.picker.ObservableCallback;

public final class FindSetInfoDialogCallback implements ObservableCallback {
    public final int type;
    public final FindSetInfoialog dialog;

    public FindSetInfoDialogCallback(FindSetInfoialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onSelect(String data) {
        switch (this.type) {
            case 0:
                FindSetInfoialog.onYearSelected(dialog, data);
                return;
            case 1:
                FindSetInfoialog.onMonthSelected(dialog, data);
                return;
            default:
                FindSetInfoialog.onDaySelected(dialog, data);
        }
    }
}
