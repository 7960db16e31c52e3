/*
 * Dispatches clicks for PrivilegeDetailActivity. caseId 0 calls onPrimaryClick and every other
 * caseId calls onSecondaryClick, both with the activity and the view that was clicked.
 */
package com.cydario.me.ui.activity.vip;

import android.view.View;

public final class PrivilegeDetailClickListener implements View.OnClickListener {
    public final int caseId;
    public final PrivilegeDetailActivity activity;

    public PrivilegeDetailClickListener(PrivilegeDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fields are final, so the branch taken depends only on the construction arguments.
        int caseId = this.caseId;
        PrivilegeDetailActivity privilegeDetailActivity = this.activity;
        switch (caseId) {
            case 0:
                PrivilegeDetailActivity.onPrimaryClick(privilegeDetailActivity, view);
                return;
            default:
                PrivilegeDetailActivity.onSecondaryClick(privilegeDetailActivity, view);
                return;
        }
    }
}
