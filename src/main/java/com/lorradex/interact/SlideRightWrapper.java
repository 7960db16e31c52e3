/*
 * Builds a SlideRightView for an interactive container. The constructor stores its inputs and
 * calls initSlideRight, which sizes and centers the view, lets its children draw outside its
 * bounds and sets the guide text. When a widget is given, its dynamic click listener also handles
 * clicks on the view. start, stop and getView go straight to that view.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.util.UiUtils;
import com.lorradex.view.SlideRightView;

@ClassInfo({0, 1, 998, 108})
public class SlideRightWrapper implements InteractiveViewHolder {
    public Context context;
    public SlideRightView slideRightView;
    public DynamicBaseWidget widget;
    public Creative config;

    public SlideRightWrapper(Context context, DynamicBaseWidget widget, Creative config) {
        this.context = context;
        this.widget = widget;
        this.config = config;
        initSlideRight();
    }

    private void initSlideRight() {
        slideRightView = new SlideRightView(context);
        // Width follows the content and height is fixed at 120 dp; the int cast drops any
        // fractional pixel.
        FrameLayout.LayoutParams slideRightParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) UiUtils.dp2px(context, 120));
        slideRightParams.gravity = Gravity.CENTER;
        slideRightView.setLayoutParams(slideRightParams);
        slideRightView.setClipChildren(false);
        slideRightView.setGuideText(config.getGuideText());

        // With a null widget the view gets no click listener. If the listener is not a
        // View.OnClickListener, the cast throws ClassCastException.
        if(widget != null) {
            slideRightView.setOnClickListener((View.OnClickListener) widget.getDynamicClickListener());
        }

    }

    @Override
    public void stop() {
        if (slideRightView != null) slideRightView.stop();
    }

    @Override
    public void start() {
        if (slideRightView != null) slideRightView.start();
    }

    @Override
    public ViewGroup getView() {
        return slideRightView;
    }
}
