/*
 * Combines click, slide-up and shake interactions in one view on the SlideUpWrapper base.
 * Construction creates the composite view and places it along the bottom at a height of 300 dp. It
 * then wires the shake area: a shake first reports an interaction to the root widget's click
 * listener, then performs a click that reaches that same listener. reset hides the container
 * holding the view.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.config.LayoutConfig;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.model.ShakeConfig;
import com.lorradex.util.UiUtils;
import com.lorradex.widget.ClickSlideUpShakeView;
import com.lorradex.widget.ShakeAnimationView;
import com.lorradex.widget.ShakeClickView;

/**
 * 组合式视图持有者：点击 + 滑动 + 摇一摇。
 * 继承 SlideUpWrapper 复用滑动交互模板。
 */
@ClassInfo(ids = {0, 1, 998, 36})
public class ClickSlideUpShakeHolder extends SlideUpWrapper<ClickSlideUpShakeView>
        implements Resettable {

    public ClickSlideUpShakeHolder(Context context, DynamicBaseWidget rootView,
                                    Creative adInfo,
                                    ShakeConfig shakeConfig,
                                    boolean shakeEnabled,
                                    int shakeStyle) {
        super(context, rootView, adInfo);
        // Context, creative and root widget are stored on the shared fields before setupView runs,
        // because setupView reads config and widget.
        this.context = context;
        this.config = adInfo;
        this.widget = rootView;
        setupView(shakeConfig, adInfo, shakeEnabled, shakeStyle);
    }

    /** 创建配置好的 ClickSlideUpShakeView 并设置点击监听 */
    private void setupView(ShakeConfig shakeConfig, Creative adInfo,
                            boolean shakeEnabled, int shakeStyle) {
        slideUpView = new ClickSlideUpShakeView(context, shakeConfig, shakeEnabled, shakeStyle);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, (int)UiUtils.dpToPx(context, 300));
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        // A positive creative margin wins. Otherwise the margin is 0 when margins are disabled and
        // 120 dp when they are not, so a creative margin of 0 or less never applies.
        params.bottomMargin = (int) UiUtils.dpToPx(context,
                adInfo.getBottomMargin() > 0 ? adInfo.getBottomMargin() : LayoutConfig.isMarginDisabled() ? 0 : 120);
        slideUpView.setLayoutParams(params);
        // Clipping is off so children may draw beyond the view's bounds.
        slideUpView.setClipChildren(false);
        slideUpView.setSlideText(config.getText());
        // 设置摇动区域的文字与点击监听
        if(slideUpView instanceof ClickSlideUpShakeView){
            ((ClickSlideUpShakeView) slideUpView).setShakeText(config.getShakeText());
            ShakeClickView shakeClickView = ((ClickSlideUpShakeView) slideUpView).getShakeView();
            if(shakeClickView!=null){
                shakeClickView.setOnShakeViewListener(new ShakeAnimationView.OnShakeViewListener() {
                    @Override
                    public void onShake(boolean fromShake) {
                        // 通知上层交互事件
                        if (widget.getDynamicClickListener() != null) {
                            widget.getDynamicClickListener().onInteract(fromShake, ClickSlideUpShakeHolder.this);
                        }
                        // 触发点击
                        shakeClickView.performClick();
                    }
                });
                // The shake area's click handler is the root widget's listener itself. That is why
                // performClick inside onShake delivers the click to that listener.
                shakeClickView.setOnClickListener((View.OnClickListener) widget.getDynamicClickListener());
            }
        }
    }

    @Override
    public void initSlideUp() {}

    @Override
    public void reset() {
        // 隐藏父容器
        if(slideUpView.getParent()!=null){
            ViewGroup parent = (ViewGroup) slideUpView.getParent();
            // Only the parent's visibility changes. Nothing happens if the view has no parent yet.
            parent.setVisibility(View.GONE);
        }
    }

}
