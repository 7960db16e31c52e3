/*
 * Dispatches clicks for three unrelated hosts: an InviteRecordActivity item, a JoinGroupActivity
 * option and an InviteBindPopup confirm button. The id picks the target, and host and data are
 * cast to the types that target needs before the call.
 */
package com.cydario.me.ui.activity.invite;

import android.view.View;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.me.model.InviteDetailedVo;
import com.cydario.me.ui.activity.setting.privacy.JoinGroupActivity;
import com.cydario.me.ui.activity.setting.privacy.JoinGroupActivity$adapter$1;
import com.cydario.me.view.InviteBindPopup;

import kotlin.Pair;

/**
 * View.OnClickListener lambdas for invite records, group joining and the invite bind popup.
 */
public final class InviteActionClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Kept untyped so one class serves all three cases; its real type depends on the id, for
     * example id 2 needs an InviteBindPopup here.
     */
    public final Object host;
    /**
     * Per-click payload: an InviteDetailedVo for id 0, a Pair for id 1, and the ClearEditText for
     * any other id.
     */
    public final Object data;

    public InviteActionClickListener(int id, Object host, Object data) {
        this.id = id;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int index = this.id;
        Object host = this.host;
        Object data = this.data;
        switch (index) {
            case 0:
                InviteRecordActivity$adapter$1.onInviteClick((InviteRecordActivity) host, (InviteDetailedVo) data, view);
                return;
            case 1:
                JoinGroupActivity$adapter$1.selectWay((JoinGroupActivity) host, (Pair) data, view);
                return;
            default:
                InviteBindPopup.handleOkClick((InviteBindPopup) host, (ClearEditText) data, view);
                return;
        }
    }
}
