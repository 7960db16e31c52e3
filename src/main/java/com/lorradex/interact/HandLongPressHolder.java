/*
 * Holds a long-press guide view as a fixed 180 by 180 dp square centred in its parent, using the
 * creative's text as the guide label. start and stop go straight to the view.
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
import com.lorradex.widget.HandLongPressView;

/**
 * 手势长按交互的视图持有者，包装 HandLongPressView。
 */
@ClassInfo(ids = {0, 1, 998, 131})
public class HandLongPressHolder implements InteractiveViewHolder {

    public HandLongPressView handView;

    public HandLongPressHolder(Context context, DynamicBaseWidget rootView, Creative adInfo) {
        handView = new HandLongPressView(context);
        // The size is fixed in dp and ignores the root widget's dimensions, so it changes with
        // screen density only.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) UiUtils.dpToPx(context, 180), (int) UiUtils.dpToPx(context, 180));
        params.gravity = Gravity.CENTER;
        handView.setLayoutParams(params);
        handView.setGuideText(adInfo.getText());
    }

    @Override
    public void stop() { handView.stop(); }

    @Override
    public void start() { handView.start(); }

    @Override
    public ViewGroup getView() {
        return handView;
    }

}
