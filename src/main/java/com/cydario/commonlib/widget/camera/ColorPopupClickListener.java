/*
 * Routes a click to one of two static handlers by type: 0 calls SelectColorPopup.onCloseClick with
 * target cast to SelectColorPopup, and any other value calls
 * WatermarkCameraActivity.onBackClicked, so target must match the type or the cast throws
 * ClassCastException.
 */
package com.cydario.commonlib.widget.camera;

import android.view.View;

/**
 * 选色弹窗与水印相机界面共用的点击事件监听器
 */
public final class ColorPopupClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ColorPopupClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // 选色弹窗关闭
                SelectColorPopup.onCloseClick((SelectColorPopup) target, v);
                break;
            default:
                // 拍摄界面返回按钮
                WatermarkCameraActivity.onBackClicked((WatermarkCameraActivity) target, v);
                break;
        }
    }
}
