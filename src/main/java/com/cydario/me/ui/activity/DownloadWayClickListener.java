/*
 * Turns view clicks into calls to one of six static DownloadWayActivity handlers, each given the
 * held activity and the clicked view. The index is fixed at construction, so one instance always
 * calls the same handler. Separate instances with different indexes serve different views.
 */
package com.cydario.me.ui.activity;

import android.view.View;

/* Click listener for DownloadWayActivity; the index selects the handler. */
public final class DownloadWayClickListener implements View.OnClickListener {
    public final DownloadWayActivity activity;
    public final int index;

    public DownloadWayClickListener(DownloadWayActivity downloadWayActivity, int index) {
        this.index = index;
        this.activity = downloadWayActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        DownloadWayActivity downloadWayActivity = this.activity;
        // Indexes 0 to 4 map one-to-one to handlers. Anything else, such as 5 or -1, falls to the
        // default and calls openBackupWebsite.
        switch (index) {
            case 0:
                DownloadWayActivity.copyDownloadUrl(downloadWayActivity, view);
                return;
            case 1:
                DownloadWayActivity.copyBackupWebsite(downloadWayActivity, view);
                return;
            case 2:
                DownloadWayActivity.copyIosDownloadUrl(downloadWayActivity, view);
                return;
            case 3:
                DownloadWayActivity.openIosDownloadLink(downloadWayActivity, view);
                return;
            case 4:
                DownloadWayActivity.openDownloadLink(downloadWayActivity, view);
                return;
            default:
                DownloadWayActivity.openBackupWebsite(downloadWayActivity, view);
                return;
        }
    }
}
