/*
 * Variant of the click-slide-up holder that fills its parent in both directions and takes its
 * button text from the creative's main text. It shares the SlideUpWrapper base and forwards start
 * and stop to the view.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.widget.ClickSlideUpView;
import com.lorradex.widget.ClickSlideUpView2;

/**
 * 点击上滑交互 V2 的视图持有者，包装 ClickSlideUpView2。
 * 与 ClickSlideUpHolder 类似但使用全屏布局。
 */
@ClassInfo(ids = {0, 1, 998, 29})
public class ClickSlideUpV2Holder extends SlideUpWrapper<ClickSlideUpView> {

    public ClickSlideUpV2Holder(Context context, DynamicBaseWidget rootView, Creative adInfo) {
        super(context, rootView, adInfo);
        setupView(adInfo);
    }

    private void setupView(Creative adInfo) {
        slideUpView = new ClickSlideUpView2(context);
        // Both dimensions match the parent. Unlike the first variant, it sets no bottom margin and
        // no slide text.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        slideUpView.setLayoutParams(params);
        // 支持自定义按钮文字
        if(slideUpView instanceof ClickSlideUpView2){
            ((ClickSlideUpView2) slideUpView).setButtonText(config.getText());
        }
    }

    @Override
    public void stop() { slideUpView.stop(); }

    @Override
    public void initSlideUp() {}

    @Override
    public void start() { slideUpView.start(); }

}
