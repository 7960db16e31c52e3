package com.cydario.me.ui.activity.vip;

import android.view.View;

/**
 * One listener class for two views. caseId 0 goes to the primary handler and anything else to the
 * secondary.
 */
public final class VipGradeClickListener implements View.OnClickListener {
    public final int caseId;
    public final VipGradeActivity activity;

    public VipGradeClickListener(VipGradeActivity obj, int i) {
        this.caseId = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        VipGradeActivity vipGradeActivity = this.activity;
        switch (i) {
            case 0:
                VipGradeActivity.onPrimaryClick(vipGradeActivity, view);
                return;
            default:
                VipGradeActivity.onSecondaryClick(vipGradeActivity, view);
                return;
        }
    }
}
