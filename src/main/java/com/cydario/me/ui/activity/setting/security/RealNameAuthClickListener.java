/*
 * Click listener for RealNameAuthActivity that picks its handler by caseId. A caseId of 0 calls
 * onPrimaryClick and anything else calls onSecondaryClick, each receiving the activity and the
 * clicked view.
 */
package com.cydario.me.ui.activity.setting.security;

import android.view.View;

public final class RealNameAuthClickListener implements View.OnClickListener {
    public final int caseId;
    public final RealNameAuthActivity activity;

    public RealNameAuthClickListener(RealNameAuthActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // caseId is final, so an instance never switches handlers; each target view needs its own
        // instance.
        int caseId = this.caseId;
        RealNameAuthActivity realNameAuthActivity = this.activity;
        switch (caseId) {
            case 0:
                RealNameAuthActivity.onPrimaryClick(realNameAuthActivity, view);
                return;
            default:
                RealNameAuthActivity.onSecondaryClick(realNameAuthActivity, view);
                return;
        }
    }
}
