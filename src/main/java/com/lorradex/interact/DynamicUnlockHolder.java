/*
 * Holds an unlock-style interaction view that is sized to its content, anchored at the bottom
 * centre and shows the creative's text. start and stop forward to the view and are skipped if the
 * view is null.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.config.LayoutConfig;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.util.UiUtils;
import com.lorradex.widget.DynamicUnlockView;

/**
 * 动态解锁交互的视图持有者，包装 DynamicUnlockView。
 */
@ClassInfo(ids = {0, 1, 998, 117})
public class DynamicUnlockHolder implements InteractiveViewHolder {

    public final DynamicUnlockView unlockView;

    public DynamicUnlockHolder(Context context, DynamicBaseWidget rootView, Creative adInfo) {
        unlockView = new DynamicUnlockView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        // A positive creative margin is used as given; otherwise the margin falls back to 0 dp
        // when margins are disabled, or 120 dp. For example, a margin of 40 gives 40 dp, but 0
        // gives 120 dp.
        params.bottomMargin = (int) UiUtils.dpToPx(context,
                adInfo.getBottomMargin() > 0 ? adInfo.getBottomMargin() : LayoutConfig.isMarginDisabled() ? 0 : 120);
        unlockView.setLayoutParams(params);
        // Lets children draw outside the view's bounds.
        unlockView.setClipChildren(false);
        unlockView.setText(adInfo.getText());
    }

    @Override
    public void stop() { if (unlockView != null) unlockView.stop(); }

    @Override
    public void start() { if (unlockView != null) unlockView.start(); }

    public DynamicUnlockView getUnlockView() {
        return unlockView;
    }

    @Override
    public ViewGroup getView() {
        return getUnlockView();
    }

}
