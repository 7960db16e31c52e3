/*
 * Builds and drives a full-size shake-to-interact view for a creative. The constructor stores
 * every input and then runs initShake. initShake tags the root widget's click listener with a
 * convert action type, picks the hint view by style, lays the view out and installs a shake
 * handler. On each shake the handler reports the interaction to that listener and fires a click
 * routed to it. reset hides the view's parent container.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.listener.DynamicClickListener;
import com.lorradex.model.Creative;
import com.lorradex.model.ShakeConfig;
import com.lorradex.splash.SplashViews;
import com.lorradex.util.UiUtils;
import com.lorradex.widget.ShakeAnimationView;

import org.json.JSONObject;

/**
 * 摇一摇交互的视图持有者，包装 ShakeAnimationView。
 * 创建时传入转化动作类型并设置摇动监听。
 */
@ClassInfo(ids = {0, 1, 998, 144})
public class ShakeAnimationHolder implements Resettable, InteractiveViewHolder {

    public Creative adInfo;

    public int shakeMode;
    public String styleType;
    public boolean shakeEnabled;
    public ShakeConfig shakeConfig;
    public Context context;
    public ShakeAnimationView shakeView;
    public DynamicBaseWidget widget;

    public ShakeAnimationHolder(Context context,DynamicBaseWidget widget,Creative adInfo,String styleType,ShakeConfig shakeConfig,boolean shakeEnabled,int mode) {
        this.context = context;
        this.widget = widget;
        this.adInfo = adInfo;
        this.styleType = styleType;
        this.shakeConfig = shakeConfig;
        this.shakeEnabled = shakeEnabled;
        this.shakeMode = mode;
        // initShake must run last, because it reads widget, adInfo, styleType, shakeConfig,
        // shakeEnabled and shakeMode.
        initShake();
    }

    /** 创建摇一摇视图并绑定点击监听 */
    private void initShake() {
        // The listener is read once and captured by the shake handler, so a listener set on the
        // widget afterwards is not seen here.
        final DynamicClickListener clickListener = widget.getDynamicClickListener();
        // 向点击监听传入转化动作类型
        try {
            org.json.JSONObject obj = new org.json.JSONObject();
            obj.put("convertActionType", 1);
            clickListener.putExtraInfo(obj);
        } catch (Throwable ignore) {}
        // 样式 "16" 使用另一种提示视图，并为摇动区域设置点击监听
        if("16".equals(styleType)){
            shakeView = new ShakeAnimationView(context, SplashViews.createRockView(context), shakeConfig, shakeEnabled, shakeMode);
            if(shakeView.getShakeLayout()!=null) {
                shakeView.getShakeLayout().setOnClickListener((View.OnClickListener)clickListener);
            }
        }else {
            shakeView = new ShakeAnimationView(context, SplashViews.createShakeHint(context), shakeConfig, shakeEnabled, shakeMode);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-1);
        shakeView.setGravity(android.view.Gravity.CENTER);
        params.gravity = Gravity.CENTER;
        shakeView.setLayoutParams(params);
        // The creative's vertical offset is converted from dp and shifts the centred view up or
        // down without changing its layout.
        shakeView.setTranslationY(UiUtils.dpToPx(context,adInfo.getOffsetY()));
        shakeView.setShakeText(adInfo.getText());
        shakeView.setClipChildren(false);
        // 触发摇动时通知交互事件并执行点击
        shakeView.setOnShakeViewListener(new ShakeAnimationView.OnShakeViewListener() {
            @Override
            public void onShake(boolean fromShake) {
                // 通知上层交互事件
                if (clickListener != null) {
                    clickListener.onInteract(fromShake,ShakeAnimationHolder.this);
                }
                // 触发点击
                shakeView.setOnClickListener((View.OnClickListener) clickListener);
                shakeView.performClick();
                if(adInfo!=null&&adInfo.isClickOnce()){
                    shakeView.setOnClickListener(null);
                }
            }
        });
    }

    public ShakeAnimationView getShakeView(){
        return shakeView;
    }

    @Override
    public void reset() {
        // 隐藏父容器
        if(shakeView.getParent()!=null){
            ViewGroup parent = (ViewGroup) shakeView.getParent();
            // Only the parent's visibility changes. Nothing happens if the view has no parent.
            parent.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewGroup getView() {
        return getShakeView();
    }

    // Stopping here only clears the view's current animation.
    @Override
    public void stop() { shakeView.clearAnimation(); }

    @Override
    public void start() { shakeView.start(); }

}
