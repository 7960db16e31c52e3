/*
 * Serves two click actions from one listener class, and the constructor picks which one. The
 * PersonalInfoActivity constructor sets type 0 with a String payload for onNickNameClick. The
 * IncreaseNumberActivity constructor sets type 1 with an IncreaseModel payload for
 * onUpgradeButtonClick.
 */
package com.cydario.main.ui.activity.friend;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.main.model.IncreaseModel;
import com.cydario.main.ui.activity.team.IncreaseNumberActivity;
import com.cydario.main.ui.activity.team.IncreaseNumberActivity$adapter$1;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    public final boolean flag;
    /**
     * Holds a String for type 0 and an IncreaseModel for type 1. onClick casts it back, so the
     * type-to-payload pairing the constructors set must stay intact.
     */
    public final Object payload;

    public ActivityClickListener(PersonalInfoActivity personalInfoActivity, boolean flag, String value) {
        this.type = 0;
        this.activity = personalInfoActivity;
        this.flag = flag;
        this.payload = value;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        boolean flag = this.flag;
        Object payload = this.payload;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                PersonalInfoActivity.onNickNameClick((PersonalInfoActivity) baseActivity, flag, (String) payload, view);
                return;
            default:
                IncreaseNumberActivity$adapter$1.onUpgradeButtonClick(flag, (IncreaseNumberActivity) baseActivity, (IncreaseModel) payload, view);
                return;
        }
    }

    /**
     * Takes flag before the activity, the reverse of the other constructor. flag is also passed
     * first to the upgrade handler.
     */
    public ActivityClickListener(boolean flag, IncreaseNumberActivity increaseNumberActivity, IncreaseModel increaseModel) {
        this.type = 1;
        this.flag = flag;
        this.activity = increaseNumberActivity;
        this.payload = increaseModel;
    }
}
