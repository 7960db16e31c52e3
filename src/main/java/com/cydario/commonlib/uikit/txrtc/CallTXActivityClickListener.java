/*
 * Handles clicks on two buttons of CallTXActivity with one class: the id given at construction
 * picks the static handler, and the clicked view is passed through.
 */
package com.cydario.commonlib.uikit.txrtc;

import android.view.View;

public final class CallTXActivityClickListener implements View.OnClickListener {
    public final int id;
    public final CallTXActivity activity;

    public CallTXActivityClickListener(CallTXActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CallTXActivity.onBeautyFilterClicked(this.activity, view);
                return;
            // Any id other than 0, not only 1, goes to the change-video-view handler.
            default:
                CallTXActivity.onChangeVideoViewClicked(this.activity, view);
                return;
        }
    }
}
