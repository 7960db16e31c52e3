/*
 * Turns a click in the watermark settings popup into one of five static SetWaterwmarkPopup calls
 * chosen by type: 0 dismissPopup, 1 selectType0, 2 selectType1, 3 openEditorWithType0, and any
 * other value openEditorWithType1. The type numbers run one ahead of the method suffixes, so type
 * 1 means selectType0.
 */
package com.cydario.commonlib.widget.camera;

import android.view.View;

/**
 * 水印设置弹窗点击事件监听器
 * 统一处理弹窗内各按钮的点击
 */
public final class WatermarkPopupClickListener implements View.OnClickListener {
    public final SetWaterwmarkPopup popup;
    public final int type;

    public WatermarkPopupClickListener(SetWaterwmarkPopup popup, int type) {
        this.popup = popup;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                SetWaterwmarkPopup.dismissPopup(popup, v);
                break;
            case 1:
                SetWaterwmarkPopup.selectType0(popup, v);
                break;
            case 2:
                SetWaterwmarkPopup.selectType1(popup, v);
                break;
            case 3:
                SetWaterwmarkPopup.openEditorWithType0(popup, v);
                break;
            default:
                SetWaterwmarkPopup.openEditorWithType1(popup, v);
                break;
        }
    }
}
