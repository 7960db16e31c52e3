/*
 * Observes FeedBackActivity LiveData: id 0 forwards a ReportUiModel to the report-state handler,
 * and any other id forwards a CharSequence to the count-text updater.
 */
package com.cydario.me.ui.activity.setting;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.FeedBackViewModel;

/**
 * Observers for LiveData changes in FeedBackActivity.
 */
public final class FeedBackObserver implements Observer {
    public final int id;
    public final FeedBackActivity activity;

    public FeedBackObserver(FeedBackActivity feedBackActivity, int id) {
        this.id = id;
        this.activity = feedBackActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.id;
        FeedBackActivity feedBackActivity = this.activity;
        switch (index) {
            case 0:
                FeedBackActivity.handleReportState(feedBackActivity, (FeedBackViewModel.ReportUiModel) value);
                return;
            default:
                // The cast is to CharSequence, so a String or any other CharSequence value is
                // accepted here.
                FeedBackActivity.updateCountText(feedBackActivity, (CharSequence) value);
                return;
        }
    }
}
