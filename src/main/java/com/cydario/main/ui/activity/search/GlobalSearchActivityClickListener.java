/*
 * Click listener shared by two search screens, holding the activity as their common BaseVBActivity
 * type.
 */
package com.cydario.main.ui.activity.search;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseVBActivity;

public final class GlobalSearchActivityClickListener implements View.OnClickListener {
    public final int type;
    public final BaseVBActivity activity;

    public GlobalSearchActivityClickListener(BaseVBActivity baseVBActivity, int type) {
        this.type = type;
        this.activity = baseVBActivity;
    }

    @Override
    public final void onClick(View view) {
        // No cast is checked at construction, so type 0 must be built with a GlobalSearchActivity
        // and any other type with a GlobalSearchMoreActivity, or the first click throws
        // ClassCastException.
        switch (type) {
            case 0:
                GlobalSearchActivity.onBackClick((GlobalSearchActivity) this.activity, view);
                return;
            default:
                GlobalSearchMoreActivity.bridgeFinishClick((GlobalSearchMoreActivity) this.activity, view);
                return;
        }
    }
}
