/*
 * Holds a press-button interaction view as a square whose side equals the root widget's dynamic
 * height. It sits at the end edge, centred vertically, and start and stop forward to it.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.widget.PressButtonInteractView;

/**
 * 按压按钮交互的视图持有者，包装 PressButtonInteractView。
 */
@ClassInfo(ids = {0, 1, 998, 45})
public class PressButtonHolder implements InteractiveViewHolder {

    public PressButtonInteractView pressButtonView;

    public PressButtonHolder(Context context, DynamicBaseWidget rootView, Creative adInfo) {
        pressButtonView = new PressButtonInteractView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                rootView.getDynamicHeight(), rootView.getDynamicHeight());
        // END follows layout direction, so the button sits on the right in left-to-right layouts
        // and on the left in right-to-left ones.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        pressButtonView.setLayoutParams(params);
    }

    @Override
    public void stop() { pressButtonView.stop(); }

    @Override
    public void start() { pressButtonView.start(); }

    public PressButtonInteractView getPressButtonView() {
        return pressButtonView;
    }

    @Override
    public ViewGroup getView() {
        return getPressButtonView();
    }

}
