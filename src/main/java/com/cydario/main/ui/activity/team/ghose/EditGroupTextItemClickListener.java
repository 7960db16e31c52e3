/*
 * Forwards adapter item clicks to one of two static EditGroupTextActivity handlers, picked by the
 * type given when the listener is built.
 */
package com.cydario.main.ui.activity.team.ghose;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class EditGroupTextItemClickListener implements n2.d_2 {
    public final int type;
    public final EditGroupTextActivity activity;

    public EditGroupTextItemClickListener(EditGroupTextActivity editGroupTextActivity, int type) {
        this.type = type;
        this.activity = editGroupTextActivity;
    }

    @Override // n2.d_2
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = this.type;
        switch (type) {
            case 0:
                EditGroupTextActivity.onAdapterItemClick(activity, baseQuickAdapter, view, i);
                return;
            // Only type 0 reaches onAdapterItemClick, and 1 or any other value goes here. The
            // adapter, view and position are passed through unchanged.
            default:
                EditGroupTextActivity.onAdapter2ItemClick(activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
