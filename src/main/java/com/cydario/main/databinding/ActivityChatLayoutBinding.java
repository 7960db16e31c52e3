package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_chat_layout.xml: the views its callers read, by their ids.
 */
public final class ActivityChatLayoutBinding implements ViewBinding {
    @NonNull
    public final android.widget.ImageView brokenScreen;
    public final android.widget.FrameLayout container;
    public final android.widget.FrameLayout containerSnapshot;
    public final android.widget.FrameLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatImageView ivTitleRight;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.LinearLayout topSingLayout;
    public final android.widget.TextView tvCount;
    public final androidx.appcompat.widget.AppCompatTextView tvTitleName;
    public final android.widget.TextView tvTitleRight;

    private ActivityChatLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.brokenScreen = rootView.findViewById(R.id.brokenScreen);
        this.container = rootView.findViewById(R.id.container);
        this.containerSnapshot = rootView.findViewById(R.id.container_snapshot);
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        this.ivTitleRight = rootView.findViewById(R.id.iv_title_right);
        this.rightLayout = rootView.findViewById(R.id.rightLayout);
        this.titleLayout = rootView.findViewById(R.id.titleLayout);
        this.topSingLayout = rootView.findViewById(R.id.topSingLayout);
        this.tvCount = rootView.findViewById(R.id.tvCount);
        this.tvTitleName = rootView.findViewById(R.id.tv_title_name);
        this.tvTitleRight = rootView.findViewById(R.id.tv_title_right);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatLayoutBinding bind(@NonNull View rootView) {
        return new ActivityChatLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
