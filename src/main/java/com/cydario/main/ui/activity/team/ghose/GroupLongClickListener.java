/*
 * Long-click listener for a view that forwards to EditGroupTextActivity for type 0 and to
 * EditGroupWelActivity otherwise, casting the stored activity to match.
 */
package com.cydario.main.ui.activity.team.ghose;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseTitleActivity;

public final class GroupLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final BaseTitleActivity activity;

    public GroupLongClickListener(BaseTitleActivity baseTitleActivity, int type) {
        this.type = type;
        this.activity = baseTitleActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        BaseTitleActivity baseTitleActivity = this.activity;
        switch (type) {
            case 0:
                return EditGroupTextActivity.onWelcomeLongClick((EditGroupTextActivity) baseTitleActivity, view);
            // The handler's boolean is returned as is, so the handler decides whether the long
            // click counts as consumed.
            default:
                return EditGroupWelActivity.handleLongClick((EditGroupWelActivity) baseTitleActivity, view);
        }
    }
}
