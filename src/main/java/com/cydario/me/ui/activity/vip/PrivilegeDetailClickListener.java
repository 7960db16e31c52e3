package com.cydario.me.ui.activity.vip;

import android.view.View;

/**
 * One listener class for two clickable views. caseId 0 goes to the primary handler and every other
 * value to the secondary handler.
 */
public final class PrivilegeDetailClickListener implements View.OnClickListener {
    public final int caseId;
    public final PrivilegeDetailActivity activity;

    public PrivilegeDetailClickListener(PrivilegeDetailActivity obj, int i) {
        this.caseId = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        PrivilegeDetailActivity privilegeDetailActivity = this.activity;
        switch (i) {
            case 0:
                PrivilegeDetailActivity.onPrimaryClick(privilegeDetailActivity, view);
                return;
            default:
                PrivilegeDetailActivity.onSecondaryClick(privilegeDetailActivity, view);
                return;
        }
    }
}
