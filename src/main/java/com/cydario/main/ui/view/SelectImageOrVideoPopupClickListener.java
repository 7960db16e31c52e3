/*
 * Routes a tap in the image-or-video popup to a static popup handler chosen by action id: 0 video,
 * 1 watermark, 2 cancel and any other id image.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SelectImageOrVideoPopupClickListener implements View.OnClickListener {
    public final int actionId;
    public final SelectImageOrVideoPopup popup;

    public SelectImageOrVideoPopupClickListener(SelectImageOrVideoPopup selectImageOrVideoPopup, int actionId) {
        this.actionId = actionId;
        this.popup = selectImageOrVideoPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SelectImageOrVideoPopup.videoClick(this.popup, view);
                return;
            case 1:
                SelectImageOrVideoPopup.watermarkClick(this.popup, view);
                return;
            case 2:
                SelectImageOrVideoPopup.cancelClick(this.popup, view);
                return;
            // Image, not cancel, is the fallback: any id outside 0 to 2, negative ones included,
            // selects image.
            default:
                SelectImageOrVideoPopup.imageClick(this.popup, view);
                return;
        }
    }
}
