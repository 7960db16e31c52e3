/*
 * Forwards clicks on AuthenticationActivity views to one of two static handlers. caseId 0 selects
 * onAuthItemClick and any other value selects onSecurityQuestionClick, and the clicked View is
 * passed through unchanged.
 */
package com.cydario.me.ui.activity.setting.security;

import android.view.View;

public final class AuthenticationClickListener implements View.OnClickListener {
    public final int caseId;
    public final AuthenticationActivity activity;

    /**
     * Holds a strong reference to the activity for as long as the view that owns this listener
     * keeps it.
     */
    public AuthenticationClickListener(AuthenticationActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        AuthenticationActivity authenticationActivity = this.activity;
        switch (caseId) {
            case 0:
                AuthenticationActivity.onAuthItemClick(authenticationActivity, view);
                return;
            default:
                AuthenticationActivity.onSecurityQuestionClick(authenticationActivity, view);
                return;
        }
    }
}
