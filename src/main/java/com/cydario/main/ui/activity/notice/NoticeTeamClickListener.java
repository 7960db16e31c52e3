/*
 * Sends a click to one of three static handlers picked by type, casting the two stored objects per
 * case. The order differs: type 0 takes a SystemNoticeModel then a GiveCouponActivity, while the
 * others take an activity then a TeamNoticeModel.
 */
package com.cydario.main.ui.activity.notice;

import android.view.View;

import com.velretia.socket.model.TeamNoticeModel;
import com.velretia.socket.uikit.attachment.SystemNoticeModel;

public final class NoticeTeamClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public NoticeTeamClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GiveCouponActivity$onViewCreated$1$1.onDataObserveClick((SystemNoticeModel) this.first, (GiveCouponActivity) this.second, view);
                return;
            case 1:
                InviteDetailActivity.onInitViewDataClick((InviteDetailActivity) this.first, (TeamNoticeModel) this.second, view);
                return;
            // Any type other than 0 or 1 reaches the team notice adapter handler.
            default:
                TeamNoticeActivity$adapter$1.onConvertClick((TeamNoticeActivity) this.first, (TeamNoticeModel) this.second, view);
                return;
        }
    }
}
