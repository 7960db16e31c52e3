/*
 * Stand-in for XPopup (not served): a popup that drops down under a view (PopupInfo.e) across the
 * screen's width (or up above it when PopupInfo.m says Top), shading only that part of the screen.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    private static final int SHADOW_COLOR = 0x7F000000;

    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates getImplLayoutId() into the shaded part. */
    protected void addInnerContent() {
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
        attachPopupContainer.addView(contentView);
    }

    @Override
    protected void initPopupContent() {
        if (attachPopupContainer.getChildCount() == 0) {
            addInnerContent();
        }
    }

    @Override
    public BasePopupView show() {
        super.show();
        // only the part under (or above) the view is shaded, by the container, not the whole screen
        setBackground(null);
        boolean shadow = popupInfo != null && Boolean.TRUE.equals(popupInfo.c);
        attachPopupContainer.setBackgroundColor(shadow ? SHADOW_COLOR : 0);
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] span = span();
        attachPopupContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, span[1] - span[0]), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int[] span = span();
        attachPopupContainer.layout(0, span[0], getWidth(), Math.max(span[0], span[1]));
        View content = attachPopupContainer.getChildAt(0);
        if (content != null) {
            int h = Math.min(content.getMeasuredHeight(), attachPopupContainer.getMeasuredHeight());
            int y = up() ? attachPopupContainer.getMeasuredHeight() - h : 0;
            content.layout(0, y, getWidth(), y + h);
        }
    }

    /** The shaded part's top and bottom: from the view's bottom down, or from the top to the view's top. */
    private int[] span() {
        int height = getMeasuredHeight();
        if (popupInfo == null || popupInfo.e == null) {
            return new int[] {0, height};
        }
        int[] host = new int[2];
        int[] at = new int[2];
        getLocationInWindow(host);
        popupInfo.e.getLocationInWindow(at);
        int top = at[1] - host[1];
        return up() ? new int[] {0, top} : new int[] {top + popupInfo.e.getHeight(), height};
    }

    private boolean up() {
        return popupInfo != null && popupInfo.m == PopupPosition.Top;
    }
}
