package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_chat_record_search_layout.xml: the views its callers read, by their ids.
 */
public final class ActivityChatRecordSearchLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout chatItem;
    public final com.cydario.commonlib.uikit.view.HeadImageView ivHeader;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvName;

    private ActivityChatRecordSearchLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.chatItem = rootView.findViewById(R.id.chatItem);
        this.ivHeader = rootView.findViewById(R.id.ivHeader);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.tvCount = rootView.findViewById(R.id.tvCount);
        this.tvName = rootView.findViewById(R.id.tvName);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatRecordSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatRecordSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_record_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatRecordSearchLayoutBinding bind(@NonNull View rootView) {
        return new ActivityChatRecordSearchLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
