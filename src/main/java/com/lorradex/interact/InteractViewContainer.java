/*
 * Builds a full-size overlay that hosts one interactive widget, chosen by the creative's
 * interaction type, and turns gestures on it into a click on the dynamic widget. Construction
 * reads the type, slide distance and disabled flag from the config and gets the widget from
 * InteractWidgetFactory. It then stacks optional ripple and tint layers under the widget's view
 * and picks a touch listener and background for that type. The container passes itself to each
 * touch listener, and its triggerClick and dismiss borrow the dynamic widget's click listener,
 * perform a click and hide the overlay unless the config keeps it visible. Callers start the
 * widget with showWidget; detaching or releaseWidget stops it.
 */
package com.lorradex.interact;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.config.InteractSwitch;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.util.Logger2;
import com.lorradex.model.Creative;
import com.lorradex.model.InteractExtras;
import com.lorradex.sdk.SdkContext;
import com.lorradex.touch.HoldTouchListener;
import com.lorradex.touch.InterceptTouchListener;
import com.lorradex.touch.LongPressTouchListener;
import com.lorradex.touch.SlideScreenTouchListener;
import com.lorradex.touch.SlideTouchListener;
import com.lorradex.touch.SlideUpTouchListener;
import com.lorradex.touch.SwipeTouchListener;
import com.lorradex.touch.TapTouchListener;
import com.lorradex.view.CircleLongPressView;
import com.lorradex.view.ClickSlideUpShakeView;
import com.lorradex.view.RippleView;
import com.lorradex.view.ShakeAnimationView;
import com.lorradex.view.WriggleGuideAnimationView;

@ClassInfo({0, 1, 998, 2184})
public class InteractViewContainer extends FrameLayout implements InteractCallback {
    public Context context;
    // Holder returned by InteractWidgetFactory; stays null when the factory returns null, and then
    // contentView, the layers and the touch listener also stay unset.
    public InteractiveViewHolder widget;

    public DynamicBaseWidget dynamicWidget;

    // Set by applyInteractType and null for types that install none, which turns clickAndHide into
    // a no-op.
    public View.OnTouchListener touchListener;
    public String interactType;//互动类型
    public int slideDistance;//滑动距离
    public boolean disabled;
    public InteractExtras extras;
    public Creative config;
    public SdkContext sdkContext;
    public View contentView;
    public RippleView rippleView;

    // With this constructor extras and sdkContext stay null, and both are passed on to the widget
    // factory as null.
    public InteractViewContainer(Context context, DynamicBaseWidget dynamicWidget, Creative config) {
        super(context);
        this.context = context;
        this.dynamicWidget = dynamicWidget;
        this.config = config;
        initView();
    }

    public InteractViewContainer(Context context, DynamicBaseWidget dynamicWidget, Creative config, InteractExtras extras, SdkContext sdkContext) {
        super(context);
        this.context = context;
        this.dynamicWidget = dynamicWidget;
        this.config = config;
        this.extras = extras;
        this.sdkContext = sdkContext;
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
        setClipToPadding(false);
        interactType = config.getInteractType();
        slideDistance = config.getSlideDistance();
        disabled = config.isInteractDisabled();
        // If the factory returns null, setup stops here: nothing is added, no listener is
        // installed and setVisibility is never called.
        widget = InteractWidgetFactory.create(context, dynamicWidget, config, extras, sdkContext);
        if (widget == null) return;
        contentView = widget.getView();
        // This mask can be overwritten further down, because applyInteractType sets its own
        // background for most types.
        if (config.isShowMask()) {
            setBackgroundColor(Color.parseColor("#50000000"));
        }
        // Type 6 gets a ripple layer that is added first, so it sits beneath the widget view added
        // at the end. The custom color is used only when the custom flag is set and the color
        // string is non-empty.
        if (TextUtils.equals(interactType, "6")) {
            if (config.isCustomBackground() && !TextUtils.isEmpty(config.getBackgroundColor())) {
                rippleView = new RippleView(context, Creative.parseColor(config.getBackgroundColor()));
            } else {
                rippleView = new RippleView(context, Color.parseColor("#99000000"));
            }
            ViewGroup rippleLayout = new FrameLayout(context);
            rippleLayout.addView(rippleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The wrapper clips its ripple even though this container turns clipping off for its
            // own children.
            rippleLayout.setClipChildren(true);
            addView(rippleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Starting the ripple is queued on the view's message queue, so it runs after the
            // constructor returns rather than inside it.
            post(new Runnable() {
                @Override
                public void run() {
                    rippleView.startRipple();
                }
            });
        }
        // Types 1, 22, 23, 24 and 25 get a full-size tinted view under the widget, but only when
        // the switch is on. If the custom color fails to parse, the default tint is kept and no
        // exception is thrown.
        if (isLongDurationType(interactType) && InteractSwitch.isEnabled()) {
            int alphaColor = Color.parseColor("#99000000");
            if (config.isCustomBackground() && !TextUtils.isEmpty(config.getBackgroundColor())) {
                try {
                    alphaColor = Creative.parseColor(config.getBackgroundColor());
                } catch (Exception ignored) {
                }
            }
            View view = new View(context);
            view.setBackgroundColor(alphaColor);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Added last so it is drawn above the ripple and tint layers. addView without params keeps
        // the LayoutParams the wrapper set on the view, such as its fixed size and gravity.
        addView(widget.getView());
        applyInteractType(widget.getView());
        setVisibility(VISIBLE);
    }

    // Picks the touch listener and background for each type; the view parameter is read only by
    // types 22 and 20. An unmatched type, for example 3, gets no listener, but canClick still
    // gives it the click listener at the end.
    private void applyInteractType(ViewGroup view) {
        if (contentView == null) return;
        switch (interactType) {
            case "0": {
                touchListener = new SlideUpTouchListener(this, slideDistance, sdkContext.getSlideOption());
                setBackgroundColor(Color.parseColor("#80000000"));
                break;
            }
            case "1":
            case "6": {
                // Without a usable custom color the default background is applied; with one, the
                // background set earlier in initView stays.
                if (!config.isCustomBackground() || TextUtils.isEmpty(config.getBackgroundColor())) {
                    setBackgroundColor(Color.parseColor("#80000000"));
                }
                touchListener = new TapTouchListener(this);
                break;
            }
            case "2":
            case "7": { // 长按视图
                setBackgroundColor(Color.parseColor("#80000000"));
                touchListener = new LongPressTouchListener(this, this);
                break;
            }
            case "5": {
                if (config.isCustomBackground() && !TextUtils.isEmpty(config.getBackgroundColor())) {
                    setBackgroundColor(Creative.parseColor(config.getBackgroundColor()));
                } else {
                    setBackgroundColor(Color.parseColor("#80000000"));
                }
                touchListener = new InterceptTouchListener(this);
                // Type 5 pairs InterceptTouchListener with tag 2, and onInterceptTouchEvent below
                // then keeps every touch at this container.
                contentView.setTag(2);
                break;
            }
            case "8":
            case "11": {
                // Clipping is turned off on the dynamic widget and, if it has one, its parent, so
                // the widget can draw outside their bounds.
                dynamicWidget.setClipChildren(false);
                dynamicWidget.setClipChildren(false);
                ViewGroup parentContainer = ((ViewGroup) dynamicWidget.getParent());
                if (parentContainer != null) {
                    parentContainer.setClipChildren(false);
                    parentContainer.setClipToPadding(false);
                }
                touchListener = new TapTouchListener(this);
                break;
            }
            case "9":
            case "17": {
                contentView.setTag(2);
                break;
            }
            case "10": {
                touchListener = new SlideScreenTouchListener(this, slideDistance, disabled);
                break;
            }
            case "12": {
                touchListener = new InterceptTouchListener(this);
                contentView.setTag(2);
                break;
            }
            case "13":
            case "24": {
                // Type 24 with the switch on becomes a tap. The break inside the if stops the
                // slide-up listener from replacing it, so types 13 and 24 otherwise both get
                // slide-up.
                if (interactType.equals("24") && InteractSwitch.isEnabled()) {
                    dynamicWidget.setClipChildren(false);
                    touchListener = new TapTouchListener(this);
                    break;
                }
                touchListener = new SlideUpTouchListener(this, slideDistance, sdkContext.getSlideOption());
                break;
            }
            case "29": { // 上滑晃动视图
                // Only the inner shake view is tagged here; the content view itself is not,
                // because canClick rejects type 29.
                if (contentView != null && contentView instanceof ClickSlideUpShakeView) {
                    if (((ClickSlideUpShakeView) contentView).getShakeView() != null) {
                        ((ClickSlideUpShakeView) contentView).getShakeView().setTag(2);
                    }
                }
                touchListener = new SlideUpTouchListener(this, slideDistance, sdkContext.getSlideOption());
                break;
            }
            case "14": {
                touchListener = new LongPressTouchListener(this, this);
                break;
            }
            case "16": {//晃一晃
                if (contentView != null && contentView instanceof ShakeAnimationView) {
                    if (((ShakeAnimationView) contentView).getShakeLayout() != null) {
                        ((ShakeAnimationView) contentView).getShakeLayout().setTag(2);
                    }
                }
                // Type 16 tags both the inner shake layout, if there is one, and the content view.
                contentView.setTag(2);
                break;
            }
            case "18": {// 摇一摇,扭动
                if (contentView != null && contentView instanceof WriggleGuideAnimationView) {
                    if (((WriggleGuideAnimationView) contentView).getWriggleLayout() != null) {
                        ((WriggleGuideAnimationView) contentView).getWriggleLayout().setTag(2);
                    }
                }
                contentView.setTag(2);
                break;
            }
            case "22": {
                // With the switch off, the slide listener is given the widget's view rather than
                // this container.
                if (InteractSwitch.isEnabled()) {
                    touchListener = new HoldTouchListener(this, disabled);
                } else {
                    touchListener = new SlideTouchListener(this, slideDistance, view);
                }
                break;
            }
            case "23": {
                // Types 23 and 25 get a listener only while the switch is on. Without it they have
                // no touch listener, yet canClick still installs the click listener below.
                if (InteractSwitch.isEnabled()) {
                    touchListener = new TapTouchListener(this);
                }
                break;
            }
            case "25": {
                if (InteractSwitch.isEnabled()) {
                    touchListener = new HoldTouchListener(this, disabled);
                }
                break;
            }
            case "20": {
                touchListener = new SwipeTouchListener(this, slideDistance, view);
                break;
            }
        }
        if (touchListener != null) {
            setOnTouchListener(touchListener);
        }
        // For example, type 1 ends up with both a TapTouchListener and the dynamic click listener,
        // while type 10 keeps only its slide-screen listener. The cast throws ClassCastException
        // if the dynamic click listener is not a View.OnClickListener.
        if (canClick()) {
            contentView.setTag(2);
            setOnClickListener((View.OnClickListener) dynamicWidget.getDynamicClickListener());
        }
    }

    // Does nothing for disabled configs and for the types canClick rejects. performClick runs the
    // listener installed just before it, then the container is hidden unless keepVisible is set.
    @Override
    public void triggerClick() {
        if (canClick()) {
            setOnClickListener((View.OnClickListener) dynamicWidget.getDynamicClickListener());
            performClick();
            if (!config.isKeepVisible()) {
                setVisibility(View.GONE);
            }
        }
    }

    // Returns false for a disabled config and for types 9, 16, 17, 18, 20, 29 and 10. Any other
    // type, including an unknown or null one, is clickable.
    private boolean canClick() {
        // 判断是否不可点击的情况
        if (config.isInteractDisabled()) return false;
        if (TextUtils.equals("9", interactType)) return false;
        if (TextUtils.equals("16", interactType)) return false;
        if (TextUtils.equals("17", interactType)) return false;
        if (TextUtils.equals("18", interactType)) return false;
        if (TextUtils.equals("20", interactType)) return false;
        if (TextUtils.equals("29", interactType)) return false;
        if (TextUtils.equals("10", interactType)) return false;
        return true;
    }


    // True for exactly five types: 1, 22, 23, 24 and 25. initView uses it only to decide whether
    // to add the tint layer.
    private boolean isLongDurationType(String interactType) {
        return TextUtils.equals(interactType, "24") ||
                TextUtils.equals(interactType, "23") ||
                TextUtils.equals(interactType, "25") ||
                TextUtils.equals(interactType, "22") ||
                TextUtils.equals(interactType, "1");
    }

    // Type 6 expands the ripple and clicks 300 ms later; if there is no ripple it returns without
    // clicking or hiding. Type 20 clicks after 400 ms, and every other type clicks at once.
    @Override
    public void dismiss() {
        if (TextUtils.equals(interactType, "6")) {
            if (rippleView != null) {
                rippleView.expandRipple();
            } else {
                return;
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickAndHide();
                }
            }, 300);
        } else if (TextUtils.equals(interactType, "20")) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickAndHide();
                }
            }, 400);
        } else {
            clickAndHide();
        }
    }

    // Depends only on whether a touch listener was installed, not on canClick. So type 20 with its
    // swipe listener still clicks here, while types 9, 16, 17 and 18, which have no listener,
    // never click through dismiss.
    private void clickAndHide() {
        if (touchListener != null) {
            setOnClickListener((View.OnClickListener) dynamicWidget.getDynamicClickListener());
            performClick();
            if (!config.isKeepVisible()) setVisibility(View.GONE);
        }
    }

    // Acts only for type 2 when the content view is a CircleLongPressView; for anything else it
    // does nothing.
    public void stopCircleLongPress() {
        if (contentView == null) {
            return;
        }
        if (TextUtils.equals(interactType, "2")) {
            if (contentView instanceof CircleLongPressView) {
                ((CircleLongPressView) contentView).stopLongPress();
            }
        }
    }

    // Applies the same type and class check as stopCircleLongPress before starting the long press.
    public void startCircleLongPress() {
        if (contentView == null) {
            return;
        }
        if (TextUtils.equals(interactType, "2")) {
            if (contentView instanceof CircleLongPressView) {
                ((CircleLongPressView) contentView).startLongPress();
            }
        }
    }

    // Nothing in this class starts the widget, so a caller must invoke this after construction. It
    // does nothing if the factory returned null.
    public void showWidget() {
        if (widget != null) widget.start();
    }

    // Stops the widget when the container leaves the window. An exception from stop is logged and
    // not thrown out of the detach callback.
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (widget != null) widget.stop();
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
    }


    // When an InterceptTouchListener is installed (types 5 and 12), every touch is taken from the
    // children and handled by this container's own touch listener.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchListener instanceof InterceptTouchListener) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    // Unlike onDetachedFromWindow, this lets exceptions from stop reach the caller.
    public void releaseWidget() {
        if (widget != null) widget.stop();
    }
}
