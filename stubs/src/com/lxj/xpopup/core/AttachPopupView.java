/*
 * Stand-in for XPopup (not served): a popup next to a view (PopupInfo.e) or a touch point (g): below
 * it, or above it when PopupInfo.m says Top or there is no room below; moved by the offset o.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new SizedFrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    /** Inflates getImplLayoutId() into the attached container. */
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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = anchorRect(this);
        if (anchor == null) {
            return;
        }
        View c = getPopupContentView();
        int w = c.getMeasuredWidth();
        int h = c.getMeasuredHeight();
        int offset = popupInfo.o;
        boolean up = popupInfo.m == PopupPosition.Top || (popupInfo.m != PopupPosition.Bottom
                && anchor.bottom + offset + h > getHeight() && anchor.top - offset - h >= 0);
        int x = Math.max(0, Math.min(anchor.left, getWidth() - w));
        int y = up ? anchor.top - offset - h : anchor.bottom + offset;
        c.layout(x, y, x + w, y + h);
    }

    /** The anchor (PopupInfo.e, else the touch point g) in popup's coordinates, or null if it has none. */
    static Rect anchorRect(BasePopupView popup) {
        PopupInfo info = popup.popupInfo;
        if (info == null || (info.e == null && info.g == null)) {
            return null;
        }
        int[] host = new int[2];
        popup.getLocationInWindow(host);
        if (info.e != null) {
            int[] at = new int[2];
            info.e.getLocationInWindow(at);
            int l = at[0] - host[0];
            int t = at[1] - host[1];
            return new Rect(l, t, l + info.e.getWidth(), t + info.e.getHeight());
        }
        int x = (int) info.g.x - host[0];
        int y = (int) info.g.y - host[1];
        return new Rect(x, y, x, y);
    }
}
