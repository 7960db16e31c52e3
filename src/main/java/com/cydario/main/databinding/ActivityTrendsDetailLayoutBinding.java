package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_trends_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityTrendsDetailLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvRight;
    public final android.widget.LinearLayout tipLayout;
    public final android.widget.ImageView ivClose;
    public final com.cydario.commonlib.uikit.view.HeadImageView ivAvatar;
    public final com.cydario.commonlib.widget.user.NameStyleTextView tvName;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvContent;
    public final android.widget.LinearLayout bannerLayout;
    public final com.stx.xhb.androidx.XBanner xBanner;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivPlay;
    public final android.widget.TextView tvTalk;
    public final android.widget.LinearLayout groupLayout;
    public final com.cydario.commonlib.uikit.view.HeadImageView ivGroupAvatar;
    public final android.widget.TextView tvGroupName;
    public final android.widget.TextView tvGroupInfo;
    public final android.widget.TextView tvJoin;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvTime;
    public final android.widget.LinearLayout reLayout;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewRe;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewComment;
    public final android.widget.LinearLayout bottomLayout;

    public static ActivityTrendsDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrendsDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trends_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTrendsDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvLeft;
        android.widget.TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
        if (tvLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRight;
        android.widget.TextView tvRight = ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tipLayout;
        android.widget.LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
        if (tipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivClose;
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        com.cydario.commonlib.uikit.view.HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        com.cydario.commonlib.widget.user.NameStyleTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvContent;
        android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bannerLayout;
        android.widget.LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
        if (bannerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.xBanner;
        com.stx.xhb.androidx.XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
        if (xBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivCover;
        android.widget.ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivPlay;
        android.widget.ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivPlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTalk;
        android.widget.TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
        if (tvTalk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.groupLayout;
        android.widget.LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
        if (groupLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivGroupAvatar;
        com.cydario.commonlib.uikit.view.HeadImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivGroupAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGroupName;
        android.widget.TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGroupInfo;
        android.widget.TextView tvGroupInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvJoin;
        android.widget.TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
        if (tvJoin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLocation;
        android.widget.TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reLayout;
        android.widget.LinearLayout reLayout = ViewBindings.findChildViewById(rootView, id);
        if (reLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerViewRe;
        androidx.recyclerview.widget.RecyclerView mRecyclerViewRe = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewRe == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerViewComment;
        androidx.recyclerview.widget.RecyclerView mRecyclerViewComment = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomLayout;
        android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityTrendsDetailLayoutBinding((android.widget.LinearLayout) rootView, tvLeft, tvRight, tipLayout, ivClose, ivAvatar, tvName, contentLayout, tvContent, bannerLayout, xBanner, ivCover, ivPlay, tvTalk, groupLayout, ivGroupAvatar, tvGroupName, tvGroupInfo, tvJoin, tvLocation, tvTime, reLayout, mRecyclerViewRe, mRecyclerViewComment, bottomLayout);
    }

    public ActivityTrendsDetailLayoutBinding(android.widget.LinearLayout rootView, android.widget.TextView tvLeft, android.widget.TextView tvRight, android.widget.LinearLayout tipLayout, android.widget.ImageView ivClose, com.cydario.commonlib.uikit.view.HeadImageView ivAvatar, com.cydario.commonlib.widget.user.NameStyleTextView tvName, android.widget.LinearLayout contentLayout, android.widget.TextView tvContent, android.widget.LinearLayout bannerLayout, com.stx.xhb.androidx.XBanner xBanner, android.widget.ImageView ivCover, android.widget.ImageView ivPlay, android.widget.TextView tvTalk, android.widget.LinearLayout groupLayout, com.cydario.commonlib.uikit.view.HeadImageView ivGroupAvatar, android.widget.TextView tvGroupName, android.widget.TextView tvGroupInfo, android.widget.TextView tvJoin, android.widget.TextView tvLocation, android.widget.TextView tvTime, android.widget.LinearLayout reLayout, androidx.recyclerview.widget.RecyclerView mRecyclerViewRe, androidx.recyclerview.widget.RecyclerView mRecyclerViewComment, android.widget.LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tipLayout = tipLayout;
        this.ivClose = ivClose;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.contentLayout = contentLayout;
        this.tvContent = tvContent;
        this.bannerLayout = bannerLayout;
        this.xBanner = xBanner;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvTalk = tvTalk;
        this.groupLayout = groupLayout;
        this.ivGroupAvatar = ivGroupAvatar;
        this.tvGroupName = tvGroupName;
        this.tvGroupInfo = tvGroupInfo;
        this.tvJoin = tvJoin;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.reLayout = reLayout;
        this.mRecyclerViewRe = mRecyclerViewRe;
        this.mRecyclerViewComment = mRecyclerViewComment;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
