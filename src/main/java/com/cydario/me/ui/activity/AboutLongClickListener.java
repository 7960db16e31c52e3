/*
 * Turns a long-click on a view into a call to one of two static copy handlers on the held
 * activity. The index fixed at construction picks the handler, and that handler's boolean becomes
 * the long-click result.
 */
package com.cydario.me.ui.activity;

import android.view.View;

/* Long-click listener for AboutActivity; the index selects the handler. */
public final class AboutLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;
    public final int index;

    public AboutLongClickListener(AboutActivity aboutActivity, int index) {
        this.index = index;
        this.activity = aboutActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(this.index) {
            case 0:
                return AboutActivity.copyTextOnLongClickAlt(this.activity, view);
            // Every index other than 0, for example 1 or 5, lands here.
            default:
                return AboutActivity.copyTextOnLongClick(this.activity, view);
        }
    }
}
