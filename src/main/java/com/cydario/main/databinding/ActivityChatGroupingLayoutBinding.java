package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_chat_grouping_layout.xml: the views its callers read, by their ids.
 */
public final class ActivityChatGroupingLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView c;
    public final androidx.recyclerview.widget.RecyclerView d;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvAddGrouping;
    public final android.widget.TextView tvGroupingCount;

    private ActivityChatGroupingLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.c = rootView.findViewById(R.id.tvAddGrouping);
        this.d = rootView.findViewById(R.id.mRecyclerView);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.tvAddGrouping = rootView.findViewById(R.id.tvAddGrouping);
        this.tvGroupingCount = rootView.findViewById(R.id.tvGroupingCount);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatGroupingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatGroupingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_grouping_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatGroupingLayoutBinding bind(@NonNull View rootView) {
        return new ActivityChatGroupingLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
