/*
 * Holds a click interaction view as a centred square whose side equals the root widget's dynamic
 * height. start and stop are forwarded to that view.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.widget.ClickInteractView;

/**
 * 点击交互的视图持有者，包装 ClickInteractView。
 * 提供统一的开始、停止、获取视图的接口。
 */
@ClassInfo(ids = {0, 1, 998, 30})
public class ClickInteractHolder implements InteractiveViewHolder {

    public ClickInteractView clickView;

    public ClickInteractHolder(Context context, DynamicBaseWidget rootView, Creative adInfo) {
        clickView = new ClickInteractView(context);
        // Width and height both take the dynamic height, so the view stays square and matches the
        // root's height whatever the root's width is.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                rootView.getDynamicHeight(), rootView.getDynamicHeight());
        params.gravity = Gravity.CENTER;
        clickView.setLayoutParams(params);
    }

    @Override
    public void stop() { clickView.stop(); }

    @Override
    public void start() { clickView.start(); }

    public ClickInteractView getClickView() {
        return clickView;
    }

    @Override
    public ViewGroup getView() {
        // Returns the same instance that start and stop act on.
        return getClickView();
    }

}
