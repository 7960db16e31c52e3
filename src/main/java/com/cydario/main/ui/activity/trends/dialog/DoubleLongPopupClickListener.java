/*
 * Dispatches a click in a DoubleLongPopup to one of four static popup actions (share, not-like,
 * copy or report), chosen by the type given at construction, passing the clicked view along.
 */
package com.cydario.main.ui.activity.trends.dialog;

import android.view.View;

public final class DoubleLongPopupClickListener implements View.OnClickListener {
    public final int type;

    // 0 : onShareClick
    // 1 : onNotLikeClick
    // 2 : onCopyClick
    // 3 : onReportClick

    public final DoubleLongPopup popup;

    public DoubleLongPopupClickListener(DoubleLongPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            DoubleLongPopup.onShareClick(popup, view);
        } else if (type == 1) {
            DoubleLongPopup.onNotLikeClick(popup, view);
        } else if (type == 2) {
            DoubleLongPopup.onCopyClick(popup, view);
        } else {
            DoubleLongPopup.onReportClick(popup, view);
        }
    }
}
