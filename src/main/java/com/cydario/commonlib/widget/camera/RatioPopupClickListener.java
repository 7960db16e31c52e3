/*
 * Maps a click on a ratio option to one of four static RatioPopup methods by type: 0, 1 and 2 pick
 * selectRatioZero, selectRatioOne and selectRatioTwo, and any other value, negatives included,
 * picks selectRatioThree, each with the stored popup and the clicked view.
 */
package com.cydario.commonlib.widget.camera;

import android.view.View;

/**
 * 比例弹窗点击事件监听器
 * 统一处理各比例选项的点击
 */
public final class RatioPopupClickListener implements View.OnClickListener {
    public final RatioPopup popup;
    public final int type;

    public RatioPopupClickListener(RatioPopup popup, int type) {
        this.popup = popup;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                RatioPopup.selectRatioZero(popup, v);
                break;
            case 1:
                RatioPopup.selectRatioOne(popup, v);
                break;
            case 2:
                RatioPopup.selectRatioTwo(popup, v);
                break;
            default:
                RatioPopup.selectRatioThree(popup, v);
                break;
        }
    }
}
