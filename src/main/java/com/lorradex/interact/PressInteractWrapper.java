/*
 * Wraps a PressInteractView as an interactive widget holder. The constructor sizes and positions
 * the view and sets the config's guide text; start and stop delegate to the view, and getView
 * returns it. The DynamicBaseWidget argument is never used.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.util.UiUtils;
import com.lorradex.view.PressInteractView;

@ClassInfo({0, 1, 998, 484})
public class PressInteractWrapper implements InteractiveViewHolder {


    public PressInteractView pressInteractView;

    public PressInteractWrapper(Context context, DynamicBaseWidget widget, Creative config) {
        pressInteractView = new PressInteractView(context);
        FrameLayout.LayoutParams slideUpParams = new FrameLayout.LayoutParams(
                (int) UiUtils.dp2px(context, 180),
                (int) UiUtils.dp2px(context, 180));
        slideUpParams.gravity = Gravity.CENTER;
        // With CENTER gravity, FrameLayout adds leftMargin to the centered position, so this 20 dp
        // margin moves the 180 dp square 20 dp right of center.
        slideUpParams.leftMargin = (int) UiUtils.dp2px(context, 20);
        pressInteractView.setLayoutParams(slideUpParams);
        pressInteractView.setGuideText(config.getGuideText());
    }

    @Override
    public void stop() {
        pressInteractView.stop();
    }

    @Override
    public void start() {
        pressInteractView.start();
    }

    public PressInteractView getPressInteractView() {
        return pressInteractView;
    }

    @Override
    public ViewGroup getView() {
        return getPressInteractView();
    }
}
