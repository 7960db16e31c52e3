package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 积分抽奖福利界面的ViewBinding
 */
public final class ActivityIntegralLotteryWelfareBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView welfareRecyclerView;

    public final TextView lotteryTextView;

    /**
     * Holds the root layout, the welfare list and the lottery text view. getRoot returns the root
     * passed here.
     */
    public ActivityIntegralLotteryWelfareBinding(LinearLayout rootView, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = rootView;
        this.welfareRecyclerView = recyclerView;
        this.lotteryTextView = textView;
    }

    @Override
    public final View getRoot() {

        return rootLayout;
    }

}
