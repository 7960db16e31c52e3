/*
 * Click listener for VipGradeActivity that calls onPrimaryClick when caseId is 0 and
 * onSecondaryClick for any other caseId, handing over the activity and the clicked view.
 */
package com.cydario.me.ui.activity.vip;

import android.view.View;

public final class VipGradeClickListener implements View.OnClickListener {
    public final int caseId;
    public final VipGradeActivity activity;

    public VipGradeClickListener(VipGradeActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        VipGradeActivity vipGradeActivity = this.activity;
        // The handler is fixed by the final caseId, so each target view needs its own instance.
        switch (caseId) {
            case 0:
                VipGradeActivity.onPrimaryClick(vipGradeActivity, view);
                return;
            default:
                VipGradeActivity.onSecondaryClick(vipGradeActivity, view);
                return;
        }
    }
}
