package com.talbefen.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.talbefen.messaging.R;

/**
 * View binding of the inbox/outbox screen: the two tabs, the letter list and the frame for the empty view.
 */
public final class MessActivityMineMessagingLayuotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout emptyLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TabLayout mTabLayout;

    private MessActivityMineMessagingLayuotBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout emptyLayout, @NonNull RecyclerView mRecyclerView, @NonNull TabLayout mTabLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.mRecyclerView = mRecyclerView;
        this.mTabLayout = mTabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessActivityMineMessagingLayuotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessActivityMineMessagingLayuotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mess_activity_mine_messaging_layuot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessActivityMineMessagingLayuotBinding bind(@NonNull View rootView) {
        // The id of the first view not found goes into the message.
        int id;
        missingId: {
            id = R.id.emptyLayout;
            FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }
            id = R.id.mTabLayout;
            TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTabLayout == null) {
                break missingId;
            }
            return new MessActivityMineMessagingLayuotBinding((LinearLayout) rootView, emptyLayout, mRecyclerView, mTabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
