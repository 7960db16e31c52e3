/*
 * Wraps a CircleLongPressView as an interactive widget holder. The constructor sizes and centers
 * the view and sets the config's guide text; start and stop pass straight to the view, and getView
 * hands it to the hosting container. The DynamicBaseWidget argument is never used.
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
import com.lorradex.view.CircleLongPressView;

@ClassInfo({0, 1, 998, 39})
public class CircleLongPressWrapper implements InteractiveViewHolder {
    public CircleLongPressView circleLongPressView;

    public CircleLongPressWrapper(Context context, DynamicBaseWidget widget, Creative config) {
        circleLongPressView = new CircleLongPressView(context);
        // A 180 dp square with CENTER gravity, and the int cast drops any fractional pixel. These
        // FrameLayout params take effect when a FrameLayout adds the view without passing params
        // of its own.
        FrameLayout.LayoutParams slideUpParams = new FrameLayout.LayoutParams(
                (int) UiUtils.dp2px(context, 180),
                (int) UiUtils.dp2px(context, 180));
        slideUpParams.gravity = Gravity.CENTER;
        circleLongPressView.setLayoutParams(slideUpParams);
        circleLongPressView.setGuideText(config.getGuideText());
    }

    @Override
    public void stop() {
        circleLongPressView.stop();
    }

    @Override
    public void start() {
        circleLongPressView.start();
    }

    public CircleLongPressView getCircleLongPressView() {
        return circleLongPressView;
    }

    @Override
    public ViewGroup getView() {
        return getCircleLongPressView();
    }
}
