/*
 * LiveData observer for the report screen: type 0 treats each value as a ReportUiModel for
 * showUiModel, and any other type treats it as a CharSequence for updateCountText. A mismatched
 * registration throws ClassCastException.
 */
package com.cydario.main.ui.activity.report;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.chat.ReportViewModel;

public final class ReportObserver implements Observer {
    public final int type;
    public final ReportActivity activity;

    public ReportObserver(ReportActivity reportActivity, int type) {
        this.type = type;
        this.activity = reportActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                ReportActivity.showUiModel(this.activity, (ReportViewModel.ReportUiModel) value);
                return;
            default:
                ReportActivity.updateCountText(this.activity, (CharSequence) value);
                return;
        }
    }
}
