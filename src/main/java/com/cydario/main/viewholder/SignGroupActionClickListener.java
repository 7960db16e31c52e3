/*
 * Routes a click to one of two static handlers on MsgViewHolderSignGroup, picked by the action
 * code given at construction.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class SignGroupActionClickListener implements View.OnClickListener {
    public final int action;
    public final MsgViewHolderSignGroup holder;

    public SignGroupActionClickListener(MsgViewHolderSignGroup viewHolderSignGroup, int action) {
        this.action = action;
        this.holder = viewHolderSignGroup;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MsgViewHolderSignGroup holder = this.holder;
        // Action 0 calls onSignRuleClick; any other value, including codes never used, goes to
        // onSignClick.
        switch (action) {
            case 0:
                MsgViewHolderSignGroup.onSignRuleClick(holder, view);
                return;
            default:
                MsgViewHolderSignGroup.onSignClick(holder, view);
                return;
        }
    }
}
