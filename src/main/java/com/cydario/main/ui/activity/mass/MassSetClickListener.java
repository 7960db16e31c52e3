/*
 * Routes clicks on MassSetActivity views by a selector fixed at construction. Selector 0 goes to
 * onGroupSendSetClick and any other value goes to startGroupFriendActivity, each receiving the
 * activity and the clicked view.
 */
package com.cydario.main.ui.activity.mass;

import android.view.View;

public final class MassSetClickListener implements View.OnClickListener {
    public final int selector;
    public final MassSetActivity activity;

    public MassSetClickListener(MassSetActivity massSetActivity, int selector) {
        this.selector = selector;
        this.activity = massSetActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        MassSetActivity massSetActivity = this.activity;
        switch (selector) {
            case 0:
                MassSetActivity.onGroupSendSetClick(massSetActivity, view);
                return;
            default:
                MassSetActivity.startGroupFriendActivity(massSetActivity, view);
                return;
        }
    }
}
