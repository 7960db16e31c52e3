package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_give_coupon_sys_layout.xml: the views its callers read, by their ids.
 */
public final class ActivityGiveCouponSysLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewImage;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvGive;

    private ActivityGiveCouponSysLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.mRecyclerViewImage = rootView.findViewById(R.id.mRecyclerViewImage);
        this.tvContent = rootView.findViewById(R.id.tvContent);
        this.tvGive = rootView.findViewById(R.id.tvGive);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiveCouponSysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiveCouponSysLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_give_coupon_sys_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiveCouponSysLayoutBinding bind(@NonNull View rootView) {
        return new ActivityGiveCouponSysLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
