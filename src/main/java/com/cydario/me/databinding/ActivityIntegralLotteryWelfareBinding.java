/*
 * Inflates or wraps the lottery-welfare layout and exposes its root, tip label and list. The
 * two-argument-free inflate delegates with no parent. The full inflate inflates unattached, adds
 * the root to the parent only when asked, and then calls bind. bind finds both children by id and
 * fails on the first one that is missing.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_integral_lottery_welfare.xml: the views its screen reads, by their ids.
 */
public final class ActivityIntegralLotteryWelfareBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTip;
    public final RecyclerView mRecyclerView;

    public static ActivityIntegralLotteryWelfareBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root is returned standalone for the caller to place.
        return inflate(inflater, null, false);
    }

    public static ActivityIntegralLotteryWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_integral_lottery_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIntegralLotteryWelfareBinding bind(View rootView) {
        int id;
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        // The lookup order is tvTip then mRecyclerView; the exception names whichever id is
        // missing first.
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout, otherwise the cast throws a ClassCastException.
        return new ActivityIntegralLotteryWelfareBinding((LinearLayout) rootView, tvTip, mRecyclerView);
    }

    public ActivityIntegralLotteryWelfareBinding(LinearLayout rootView, TextView tvTip, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
