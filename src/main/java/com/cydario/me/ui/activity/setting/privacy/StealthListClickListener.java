/*
 * Lets one click listener class serve two views of StealthListActivity. caseId 0 forwards the
 * clicked view to onPrimaryClick, and any other caseId forwards it to onSecondaryClick.
 */
package com.cydario.me.ui.activity.setting.privacy;

import android.view.View;

public final class StealthListClickListener implements View.OnClickListener {
    public final int caseId;
    public final StealthListActivity activity;

    public StealthListClickListener(StealthListActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        StealthListActivity stealthListActivity = this.activity;
        // Nothing is checked beyond 0, so caseId 1 and caseId 7 behave identically.
        switch (caseId) {
            case 0:
                StealthListActivity.onPrimaryClick(stealthListActivity, view);
                return;
            default:
                StealthListActivity.onSecondaryClick(stealthListActivity, view);
                return;
        }
    }
}
