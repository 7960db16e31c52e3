/*
 * Click listener shared by the SanLogin screen and the area code selection screen, sending each
 * click and its view to a static handler picked by type.
 */
package com.cydario.login.ui.activity;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseTitleActivity;

public final class SanLoginClickListener implements View.OnClickListener {
    // selects which handler of the activity runs
    public final int type;
    public final BaseTitleActivity activity;

    public SanLoginClickListener(BaseTitleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SanLoginActivity.onSanLoginViewClick((SanLoginActivity) this.activity, view);
                return;
            case 1:
                SanLoginActivity.onSanLoginActionClick((SanLoginActivity) this.activity, view);
                return;
            // Every type other than 0 or 1 expects a SelectAreaCodeActivity; types 0 and 1 expect
            // a SanLoginActivity, otherwise the cast fails.
            default:
                SelectAreaCodeActivity.onSelectAreaCodeViewClick((SelectAreaCodeActivity) this.activity, view);
                return;
        }
    }
}
