package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * View binding of activity_call_tx_layout.xml: the views the code reads, by their ids.
 */
public final class ActivityCallTxLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TXCloudVideoView remoteVideoViewContainer;
    public final ImageView ivRemoteAvatar;
    public final TXCloudVideoView localVideoViewContainer;
    public final FrameLayout localAvatarLayout;
    public final ImageView ivLocAvatarBg;
    public final HeadImageView localUserAvatar;
    public final ImageView ivBeautyFilter;
    public final LinearLayout userLayout;
    public final HeadImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvStatus;
    public final Chronometer mChronometer;
    public final FrameLayout bottomLayout;

    public static ActivityCallTxLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCallTxLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_tx_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallTxLayoutBinding bind(View rootView) {
        int id;
        id = R.id.remoteVideoViewContainer;
        TXCloudVideoView remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (remoteVideoViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivRemoteAvatar;
        ImageView ivRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivRemoteAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.localVideoViewContainer;
        TXCloudVideoView localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (localVideoViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.localAvatarLayout;
        FrameLayout localAvatarLayout = ViewBindings.findChildViewById(rootView, id);
        if (localAvatarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivLocAvatarBg;
        ImageView ivLocAvatarBg = ViewBindings.findChildViewById(rootView, id);
        if (ivLocAvatarBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.localUserAvatar;
        HeadImageView localUserAvatar = ViewBindings.findChildViewById(rootView, id);
        if (localUserAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivBeautyFilter;
        ImageView ivBeautyFilter = ViewBindings.findChildViewById(rootView, id);
        if (ivBeautyFilter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.userLayout;
        LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
        if (userLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvStatus;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mChronometer;
        Chronometer mChronometer = ViewBindings.findChildViewById(rootView, id);
        if (mChronometer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomLayout;
        FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCallTxLayoutBinding((RelativeLayout) rootView, remoteVideoViewContainer, ivRemoteAvatar, localVideoViewContainer, localAvatarLayout, ivLocAvatarBg, localUserAvatar, ivBeautyFilter, userLayout, ivAvatar, tvName, tvStatus, mChronometer, bottomLayout);
    }

    public ActivityCallTxLayoutBinding(RelativeLayout rootView, TXCloudVideoView remoteVideoViewContainer, ImageView ivRemoteAvatar, TXCloudVideoView localVideoViewContainer, FrameLayout localAvatarLayout, ImageView ivLocAvatarBg, HeadImageView localUserAvatar, ImageView ivBeautyFilter, LinearLayout userLayout, HeadImageView ivAvatar, TextView tvName, TextView tvStatus, Chronometer mChronometer, FrameLayout bottomLayout) {
        this.rootView = rootView;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.ivRemoteAvatar = ivRemoteAvatar;
        this.localVideoViewContainer = localVideoViewContainer;
        this.localAvatarLayout = localAvatarLayout;
        this.ivLocAvatarBg = ivLocAvatarBg;
        this.localUserAvatar = localUserAvatar;
        this.ivBeautyFilter = ivBeautyFilter;
        this.userLayout = userLayout;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.mChronometer = mChronometer;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
