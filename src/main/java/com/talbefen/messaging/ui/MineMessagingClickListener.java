/*
 * Click listener for MineMessagingActivity views: route 0 calls launchSendMessaging, and any other
 * route number calls openCourseWeb, each with the activity and the clicked view.
 */
package com.talbefen.messaging.ui;

import android.view.View;

public final class MineMessagingClickListener implements android.view.View.OnClickListener {
    public final int routeId;

    public final MineMessagingActivity activity;


    public MineMessagingClickListener(MineMessagingActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }



    @Override
    public final void onClick(View view) {
        switch (this.routeId) {
            case 0:
                MineMessagingActivity.launchSendMessaging(this.activity, view);
                return;
            default:
                MineMessagingActivity.openCourseWeb(this.activity, view);
        }
    }
}
