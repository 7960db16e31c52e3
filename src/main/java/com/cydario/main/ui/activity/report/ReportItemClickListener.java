/*
 * Adapter child-click callback for the report screen. Its d method receives the adapter, clicked
 * view and position, and passes all three with the activity to the first photo handler for type 0,
 * or the second for any other type.
 */
package com.cydario.main.ui.activity.report;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ReportItemClickListener implements n2.b_2 {
    public final int type;
    public final ReportActivity activity;

    public ReportItemClickListener(ReportActivity reportActivity, int type) {
        this.type = type;
        this.activity = reportActivity;
    }

    @Override // n2.b_2
    public final void d(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (type) {
            case 0:
                ReportActivity.onPhotoChildClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                ReportActivity.onSecondPhotoChildClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
