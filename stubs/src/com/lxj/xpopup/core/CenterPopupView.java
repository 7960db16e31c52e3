/*
 * Stand-in for XPopup (not served): a popup in the middle of the screen, at most 80% of its width
 * unless PopupInfo says otherwise.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new SizedFrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /** Inflates getImplLayoutId() into the centre container. */
    protected void addInnerContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(contentView, params);
    }

    @Override
    protected void initPopupContent() {
        if (centerPopupContainer.getChildCount() == 0) {
            addInnerContent();
        }
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.h == 0 ? (int) (getResources().getDisplayMetrics().widthPixels * 0.8f) : popupInfo.h;
    }
}
