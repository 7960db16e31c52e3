/*
 * Serves as both the item-click and the item-long-click listener for a quick adapter, forwarding
 * to static handlers on EditGroupTextActivity, EditGroupHoseActivity or GroupHoseSetActivity. The
 * activity is stored as a BaseTitleActivity and cast in each branch, so the type code and the
 * concrete activity class must agree for whichever callback the instance is registered as.
 */
package com.cydario.main.ui.activity.team.ghose;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.commonlib.business.activity.BaseTitleActivity;

import n2.f_2;

public final class GroupHoseItemListener implements n2.d_2, f_2 {
    public final int type;
    public final BaseTitleActivity activity;

    public GroupHoseItemListener(BaseTitleActivity baseTitleActivity, int type) {
        this.type = type;
        this.activity = baseTitleActivity;
    }

    /**
     * With type 0 this needs an EditGroupTextActivity, while onItemClick with type 0 needs a
     * GroupHoseSetActivity, so one type-0 instance can serve only one of the two callbacks. The
     * handler's boolean is returned unchanged.
     */
    @Override // n2.f_2
    public boolean a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = this.type;
        BaseTitleActivity baseTitleActivity = this.activity;
        switch (type) {
            case 0:
                return EditGroupTextActivity.onAdapterItemLongClick((EditGroupTextActivity) baseTitleActivity, baseQuickAdapter, view, i);
            case 1:
                return EditGroupTextActivity.onAdapter2ItemLongClick((EditGroupTextActivity) baseTitleActivity, baseQuickAdapter, view, i);
            default:
                return EditGroupHoseActivity.onItemLongClick((EditGroupHoseActivity) baseTitleActivity, baseQuickAdapter, view, i);
        }
    }

    @Override // n2.d_2
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = this.type;
        BaseTitleActivity baseTitleActivity = this.activity;
        switch (type) {
            case 0:
                GroupHoseSetActivity$onViewCreated$6$1.onGroupHoseItemClick((GroupHoseSetActivity) baseTitleActivity, baseQuickAdapter, view, i);
                return;
            default:
                EditGroupHoseActivity.onItemClick((EditGroupHoseActivity) baseTitleActivity, baseQuickAdapter, view, i);
                return;
        }
    }
}
