/*
 * Forwards a click in the input mark popup to a static handler chosen by type: 0 goes to
 * onCancelClick and every other value to onConfirmClick, each given the stored popup and the
 * clicked view.
 */
package com.cydario.commonlib.widget.camera;

import android.view.View;

/**
 * 输入标记弹窗点击事件监听器
 * 统一处理确认和取消按钮逻辑
 */
public final class InputMarkClickListener implements View.OnClickListener {
    public final InputMarkPopup popup;
    public final int type;

    public InputMarkClickListener(InputMarkPopup popup, int type) {
        this.popup = popup;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                InputMarkPopup.onCancelClick(popup, v);
                break;
            default:
                InputMarkPopup.onConfirmClick(popup, v);
                break;
        }
    }
}
