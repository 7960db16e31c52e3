/*
 * Stand-in for XPopup (not served): a loading popup, a spinner with an optional title. Member names are
 * the ones the app's code calls (the library's shrunk names): g = title, b = style, b() = apply them.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    public CharSequence g;
    public Style b = Style.Spinner;
    private final LinearLayout box;
    private final TextView title;

    public LoadingPopupView(Context context) {
        super(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = XPopupUtils.dp2px(context, 16);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(XPopupUtils.dp2px(context, 8));
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(GONE);
        box.addView(title);
    }

    @Override
    protected void addInnerContent() {
        centerPopupContainer.addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /** Shows the current title (hidden when empty). */
    public void b() {
        title.setText(g);
        title.setVisibility(g == null || g.length() == 0 ? GONE : VISIBLE);
    }
}
