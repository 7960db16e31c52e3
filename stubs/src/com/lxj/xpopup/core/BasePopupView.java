/*
 * Stand-in for XPopup (not served): a popup shown as a view over the activity's window (its decor
 * view). The first show builds the content (initPopupContent: the subclass's getImplLayoutId() into its
 * container), then onCreate(); each dismiss removes it, then onDismiss(). Back and a touch outside the
 * content dismiss it as its PopupInfo says; it shows and hides at once, without the library's animations.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

public abstract class BasePopupView extends FrameLayout {
    /** the library's default shadow colour */
    static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private boolean created;
    private boolean showing;
    private float downX, downY;
    private final int touchSlop;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.a)) {
                dismiss();
            }
        }
    };

    public BasePopupView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The layout of the content (0: the subclass adds it in addInnerContent). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content, the first time the popup shows. */
    protected void initPopupContent() {
    }

    /** After the content is built, the first time the popup shows. */
    protected void onCreate() {
    }

    /** After each show. */
    protected void onShow() {
    }

    /** After each dismiss. */
    protected void onDismiss() {
    }

    /** The container the content goes in: child 0, added by the subclass's constructor. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The inflated content (the container's first child). */
    public View getPopupImplView() {
        View container = getPopupContentView();
        return container instanceof ViewGroup ? ((ViewGroup) container).getChildAt(0) : null;
    }

    protected int getMaxWidth() {
        return popupInfo.h;
    }

    protected int getMaxHeight() {
        return popupInfo.j;
    }

    protected int getPopupWidth() {
        return popupInfo.i;
    }

    public BasePopupView show() {
        Activity activity = activity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        setBackground(background(decor));
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback.remove();
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            initPopupContent();
            applySize();
            onCreate();
        }
        if (Boolean.TRUE.equals(popupInfo.r)) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (Boolean.TRUE.equals(popupInfo.k)) {
            ArrayList<EditText> editTexts = new ArrayList<>();
            XPopupUtils.findAllEditText(editTexts, this);
            if (!editTexts.isEmpty()) {
                editTexts.get(0).requestFocus();
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        backCallback.remove();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.v) {
            // torn down: the next show builds the content and calls onCreate again
            View container = getPopupContentView();
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).removeAllViews();
            }
            created = false;
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Sizes the content container from maxWidth/popupWidth/maxHeight (0 = the type's default). */
    private void applySize() {
        View container = getPopupContentView();
        if (container instanceof SizedFrameLayout) {
            ((SizedFrameLayout) container).setLimits(getMaxWidth(), getPopupWidth(), getMaxHeight());
        }
    }

    /** The dim shadow and/or the blurred screen behind the content. */
    private Drawable background(ViewGroup decor) {
        Drawable shadow = Boolean.TRUE.equals(popupInfo.c) ? new ColorDrawable(SHADOW_COLOR) : null;
        if (!Boolean.TRUE.equals(popupInfo.d) || decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return shadow;
        }
        Bitmap screen = XPopupUtils.view2Bitmap(decor);
        Drawable blur = new BitmapDrawable(getResources(), XPopupUtils.renderScriptBlur(getContext(), screen, 25, true));
        return shadow == null ? blur : new LayerDrawable(new Drawable[] {blur, shadow});
    }

    /** A tap (not a drag) outside the content dismisses the popup if popupInfo.b; touches never pass through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.sqrt(dx * dx + dy * dy) < touchSlop && isOutsideContent(event)
                        && popupInfo != null && Boolean.TRUE.equals(popupInfo.b)) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Whether the touch is outside the content (the inflated view, else its container). */
    private boolean isOutsideContent(MotionEvent event) {
        View content = getPopupImplView() != null ? getPopupImplView() : getPopupContentView();
        Rect rect = new Rect(0, 0, content.getWidth(), content.getHeight());
        offsetDescendantRectToMyCoords(content, rect);
        return !rect.contains((int) event.getX(), (int) event.getY());
    }

    static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A FrameLayout held to a max width/height, or to a set width. */
    static class SizedFrameLayout extends FrameLayout {
        private int maxWidth, popupWidth, maxHeight;

        SizedFrameLayout(Context context) {
            super(context);
        }

        void setLimits(int maxWidth, int popupWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.popupWidth = popupWidth;
            this.maxHeight = maxHeight;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth, popupWidth), limit(heightMeasureSpec, maxHeight, 0));
        }

        private static int limit(int spec, int max, int exact) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (exact > 0) {
                int value = max > 0 ? Math.min(exact, max) : exact;
                return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? value : Math.min(value, size),
                        MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, size),
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
