/*
 * Routes a click in WatchChatRecordActivity to its back handler for type 0, or to its screenshot
 * handler for any other type, passing the captured activity and the clicked view.
 */
package com.cydario.main.ui.activity.watch;

import android.view.View;

public final class WatchChatRecordClickListener implements View.OnClickListener {
    public final int type;

    // 0 : ON BACK CLICKED
    // 1 : ON SCREENSHOT CLICKED

    public final WatchChatRecordActivity activity;

    public WatchChatRecordClickListener(WatchChatRecordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            WatchChatRecordActivity.onBackClicked(activity, view);
        } else {
            WatchChatRecordActivity.onScreenshotClicked(activity, view);
        }
    }
}
