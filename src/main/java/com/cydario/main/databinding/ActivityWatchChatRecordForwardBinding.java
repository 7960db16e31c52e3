package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_watch_chat_record_forward.xml: the views its callers read, by their ids.
 */
public final class ActivityWatchChatRecordForwardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ImageView ivTitleRight;
    public final android.widget.LinearLayout llTitleBackLayout;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final com.google.android.material.tabs.TabLayout mTabLayout;
    public final androidx.viewpager.widget.ViewPager mViewPager;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.LinearLayout screenshotLayout;
    public final android.widget.LinearLayout titleBar;
    public final android.widget.LinearLayout titleBottom;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView tvAccount;
    public final android.widget.TextView tvFinish;
    public final android.widget.TextView tvScreenshot;
    public final android.widget.TextView tvTitleName;
    public final android.widget.TextView tvTitleRight;

    private ActivityWatchChatRecordForwardBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.bottomLayout = rootView.findViewById(R.id.bottomLayout);
        this.ivTitleRight = rootView.findViewById(R.id.ivTitleRight);
        this.llTitleBackLayout = rootView.findViewById(R.id.llTitleBackLayout);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.mTabLayout = rootView.findViewById(R.id.mTabLayout);
        this.mViewPager = rootView.findViewById(R.id.mViewPager);
        this.rightLayout = rootView.findViewById(R.id.rightLayout);
        this.screenshotLayout = rootView.findViewById(R.id.screenshotLayout);
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.titleBottom = rootView.findViewById(R.id.titleBottom);
        this.titleLayout = rootView.findViewById(R.id.titleLayout);
        this.tvAccount = rootView.findViewById(R.id.tvAccount);
        this.tvFinish = rootView.findViewById(R.id.tvFinish);
        this.tvScreenshot = rootView.findViewById(R.id.tvScreenshot);
        this.tvTitleName = rootView.findViewById(R.id.tvTitleName);
        this.tvTitleRight = rootView.findViewById(R.id.tvTitleRight);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatchChatRecordForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatchChatRecordForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_watch_chat_record_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatchChatRecordForwardBinding bind(@NonNull View rootView) {
        return new ActivityWatchChatRecordForwardBinding((android.widget.LinearLayout) rootView);
    }
}
