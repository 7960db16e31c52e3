/*
 * Stand-in for XPopup (not served): a loading popup with an optional title. Member names are the
 * ones the app's code calls (the library's shrunk names): g = title, b = style, b() = apply them.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    public CharSequence g;
    public Style b = Style.Spinner;
    private final TextView title;

    public LoadingPopupView(Context context) {
        super(context);
        title = new TextView(context);
        addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void b() {
        title.setText(g);
        title.setVisibility(g == null || g.length() == 0 ? GONE : VISIBLE);
    }
}
