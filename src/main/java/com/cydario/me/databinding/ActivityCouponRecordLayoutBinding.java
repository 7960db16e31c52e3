package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a LinearLayout root with two TextViews.
 */
public final class ActivityCouponRecordLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView recordFirst;

    @NonNull
    public final TextView recordSecond;

    /**
     * listFirst is stored as recordFirst and listSecond as recordSecond.
     */
    public ActivityCouponRecordLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView listFirst,
            @NonNull TextView listSecond) {
        this.rootView = rootView;
        this.recordFirst = listFirst;
        this.recordSecond = listSecond;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
