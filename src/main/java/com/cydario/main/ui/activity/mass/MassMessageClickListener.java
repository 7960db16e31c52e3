/*
 * Routes clicks on MassMessageActivity views by a selector fixed at construction. Selector 0 goes
 * to onSelectClick and any other value goes to onBackClick, each receiving the activity and the
 * clicked view.
 */
package com.cydario.main.ui.activity.mass;

import android.view.View;

public final class MassMessageClickListener implements View.OnClickListener {
    public final int selector;
    public final MassMessageActivity activity;

    public MassMessageClickListener(MassMessageActivity massMessageActivity, int selector) {
        this.selector = selector;
        this.activity = massMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        MassMessageActivity massMessageActivity = this.activity;
        // One instance per selector lets this single class serve both views.
        switch (selector) {
            case 0:
                MassMessageActivity.onSelectClick(massMessageActivity, view);
                return;
            default:
                MassMessageActivity.onBackClick(massMessageActivity, view);
                return;
        }
    }
}
