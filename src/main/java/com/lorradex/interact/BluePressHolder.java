/*
 * Wraps a press-style interaction view, sizing it from the root widget's width and the creative's
 * scale factors and centring it with offset margins. start and stop are passed straight to the
 * view, and getView returns that same view.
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
import com.lorradex.widget.BluePressInteractView;

/**
 * 蓝色按压交互的视图持有者，包装 BluePressInteractView。
 */
@ClassInfo(ids = {0, 1, 998, 35})
public class BluePressHolder implements InteractiveViewHolder {

    public BluePressInteractView pressView;

    public BluePressHolder(Context context, DynamicBaseWidget rootView, Creative adInfo) {
        // A scale of zero counts as unset and falls back to 1, so an unset factor never makes the
        // view zero-sized.
        double widthScale = adInfo.getWidthScale();
        double scaleX = widthScale != 0 ? widthScale : 1F;
        double heightScale = adInfo.getHeightScale();
        double scaleY = heightScale != 0 ? heightScale : 1F;

        // Both sides come from the dynamic width. For example, a width of 1000, widthScale 0 and
        // heightScale 1.5 give 320 by 480 pixels.
        int width = (int)(rootView.getDynamicWidth() * 0.32 * scaleX);
        int height = (int)(rootView.getDynamicWidth() * 0.32 * scaleY);

        pressView = new BluePressInteractView(context, width, height);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        // Fixed dp offsets are subtracted before conversion, so a top margin of 20 becomes 13 dp
        // and a left margin of 10 becomes 7 dp.
        params.topMargin = (int) UiUtils.dpToPx(context, adInfo.getTopMargin() - 7);
        params.leftMargin = (int) UiUtils.dpToPx(context, adInfo.getLeftMargin() - 3);

        pressView.setLayoutParams(params);
    }

    @Override
    public void stop() { pressView.stop(); }

    @Override
    public void start() { pressView.start(); }

    @Override
    public ViewGroup getView() {
        return pressView;
    }

}
