/*
 * Sends clicks in the image code dialog to one of three static ImageCodeDialog handlers by type: 0
 * handleCloseClick, 1 handleReloadClick and any other value handleClearClick, each called with the
 * stored dialog and the clicked view.
 */
package com.cydario.commonlib.widget.code.widget;

import android.view.View;

/**
 * 图形验证码对话框点击事件监听器
 * 统一处理关闭、刷新、清空按钮点击
 */
public final class ImageCodeClickListener implements View.OnClickListener {
    public final ImageCodeDialog dialog;
    public final int type;

    public ImageCodeClickListener(ImageCodeDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // 关闭按钮
                ImageCodeDialog.handleCloseClick(dialog, v);
                break;
            case 1:
                // 刷新按钮
                ImageCodeDialog.handleReloadClick(dialog, v);
                break;
            default:
                // 清空按钮
                ImageCodeDialog.handleClearClick(dialog, v);
                break;
        }
    }
}
