/*
 * Stand-in for XPopup (not served): an attached popup drawn as a rounded bubble (white unless
 * setBubbleBgColor changes it), placed like AttachPopupView.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class BubbleAttachPopupView extends AttachPopupView {
    protected FrameLayout bubbleContainer;
    private final GradientDrawable bubble = new GradientDrawable();
    protected int shadowSize;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = attachPopupContainer;
        bubble.setColor(Color.WHITE);
        bubble.setCornerRadius(XPopupUtils.dp2px(context, 6));
        int pad = XPopupUtils.dp2px(context, 4);
        bubbleContainer.setPadding(pad, pad, pad, pad);
        bubbleContainer.setBackground(bubble);
    }

    /** The bubble's shadow size in px (the stand-in draws no shadow, so only the value is kept). */
    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        shadowSize = size;
        return this;
    }

    /** The bubble's corner radius in px. */
    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        bubbleContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        bubbleContainer.invalidate();
        return this;
    }
}
