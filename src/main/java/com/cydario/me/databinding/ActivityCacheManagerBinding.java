package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_cache_manager.xml: the views its screen reads, by their ids.
 */
public final class ActivityCacheManagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout chatFileLayout;
    public final TextView tvChatFile;
    public final TextView tvSizeChat;
    public final TextView tvSizeCache;
    public final TextView tvClear;

    public static ActivityCacheManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCacheManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cache_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCacheManagerBinding bind(View rootView) {
        int id;
        id = R.id.chatFileLayout;
        LinearLayout chatFileLayout = ViewBindings.findChildViewById(rootView, id);
        if (chatFileLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvChatFile;
        TextView tvChatFile = ViewBindings.findChildViewById(rootView, id);
        if (tvChatFile == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSizeChat;
        TextView tvSizeChat = ViewBindings.findChildViewById(rootView, id);
        if (tvSizeChat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSizeCache;
        TextView tvSizeCache = ViewBindings.findChildViewById(rootView, id);
        if (tvSizeCache == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear;
        TextView tvClear = ViewBindings.findChildViewById(rootView, id);
        if (tvClear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCacheManagerBinding((LinearLayout) rootView, chatFileLayout, tvChatFile, tvSizeChat, tvSizeCache, tvClear);
    }

    public ActivityCacheManagerBinding(LinearLayout rootView, LinearLayout chatFileLayout, TextView tvChatFile, TextView tvSizeChat, TextView tvSizeCache, TextView tvClear) {
        this.rootView = rootView;
        this.chatFileLayout = chatFileLayout;
        this.tvChatFile = tvChatFile;
        this.tvSizeChat = tvSizeChat;
        this.tvSizeCache = tvSizeCache;
        this.tvClear = tvClear;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
