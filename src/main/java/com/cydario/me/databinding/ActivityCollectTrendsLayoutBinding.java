package com.cydario.me.databinding;

import com.cydario.commonlib.widget.user.NameStyleTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.me.R;

/**
 * View binding of activity_collect_trends_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityCollectTrendsLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HeadImageView ivAvatar;
    public final NameStyleTextView tvName;
    public final TextView tvContent;
    public final RecyclerView mRecyclerView;
    public final TextView tvTime;
    public final TextView tvTalk;

    public static ActivityCollectTrendsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCollectTrendsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collect_trends_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCollectTrendsLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivAvatar;
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        NameStyleTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTalk;
        TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
        if (tvTalk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCollectTrendsLayoutBinding((LinearLayout) rootView, ivAvatar, tvName, tvContent, mRecyclerView, tvTime, tvTalk);
    }

    public ActivityCollectTrendsLayoutBinding(LinearLayout rootView, HeadImageView ivAvatar, NameStyleTextView tvName, TextView tvContent, RecyclerView mRecyclerView, TextView tvTime, TextView tvTalk) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.mRecyclerView = mRecyclerView;
        this.tvTime = tvTime;
        this.tvTalk = tvTalk;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
