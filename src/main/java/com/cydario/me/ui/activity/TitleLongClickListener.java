/*
 * Routes long-clicks to one of two static handlers in different activity classes and returns that
 * handler's boolean as the long-click result.
 */
package com.cydario.me.ui.activity;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseTitleActivity;

/* Shared long-click listener; the index selects which activity's handler runs. */
public final class TitleLongClickListener implements View.OnLongClickListener {
    public final BaseTitleActivity activity;
    public final int index;

    public TitleLongClickListener(BaseTitleActivity baseTitleActivity, int index) {
        this.index = index;
        this.activity = baseTitleActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int index = this.index;
        BaseTitleActivity baseTitleActivity = this.activity;
        // Index 0 requires a DownloadUpdateActivity. Any other index requires a WebClienActivity,
        // or the cast throws ClassCastException when the view is long-pressed.
        switch (index) {
            case 0:
                return DownloadUpdateActivity$onViewCreated$4$2.onUpdateLongClick((DownloadUpdateActivity) baseTitleActivity, view);
            default:
                return WebClienActivity.onUrlLongClick((WebClienActivity) baseTitleActivity, view);
        }
    }
}
