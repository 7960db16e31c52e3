/*
 * Builds a click-and-slide-up view on the SlideUpWrapper base. The view spans the full width at
 * the bottom, and its slide and button text come from the creative config. The view is created in
 * the constructor, so slideUpView exists before start or stop can be called.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.util.UiUtils;
import com.lorradex.widget.ClickSlideUpView;

/**
 * 点击上滑交互的视图持有者，包装 ClickSlideUpView。
 * 继承 SlideUpWrapper 复用滑动交互模板。
 */
@ClassInfo(ids = {0, 1, 998, 27})
public class ClickSlideUpHolder extends SlideUpWrapper<ClickSlideUpView> {

    public ClickSlideUpHolder(Context context, DynamicBaseWidget rootView, Creative adInfo) {
        super(context, rootView, adInfo);
        setupView(adInfo);
    }

    private void setupView(Creative adInfo) {
        slideUpView = new ClickSlideUpView(context);
        // The view matches the parent's width and wraps its content's height. The bottom margin is
        // taken directly from the creative, in dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        params.bottomMargin = (int) UiUtils.dpToPx(context, adInfo.getBottomMargin());
        slideUpView.setLayoutParams(params);
        slideUpView.setSlideText(config.getText());
        // 支持自定义按钮文字
        if(slideUpView instanceof ClickSlideUpView){
            ((ClickSlideUpView) slideUpView).setButtonText(config.getButtonText());
        }
    }

    @Override
    public void stop() { slideUpView.stop(); }

    // Left empty because all view setup happens in setupView.
    @Override
    public void initSlideUp() {}

    @Override
    public void start() { slideUpView.start(); }

}
