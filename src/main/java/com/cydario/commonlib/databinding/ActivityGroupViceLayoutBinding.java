package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;
import com.cydario.commonlib.uikit.view.HeadImageView;

/**
 * View binding of activity_group_vice_layout.xml: the views the code reads, by their ids.
 */
public final class ActivityGroupViceLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout userLayout;
    public final HeadImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvStatus;
    public final LinearLayout groupLayout;
    public final TextView tvMemberCount;
    public final ImageView ivManager;
    public final ImageView ivAdd;
    public final RecyclerView mRecyclerView;
    public final LinearLayout groupLayoutCall;
    public final RecyclerView mRecyclerViewCall;
    public final Chronometer mChronometer;
    public final LinearLayout leftLayout;
    public final CheckBox cbMike;
    public final CheckBox cbSpeaker;
    public final TextView tvChangeCamera;
    public final LinearLayout rightLayout;
    public final TextView tvAnswer;

    public static ActivityGroupViceLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGroupViceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_vice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGroupViceLayoutBinding bind(View rootView) {
        int id;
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
        id = R.id.groupLayout;
        LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
        if (groupLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMemberCount;
        TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
        if (tvMemberCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivManager;
        ImageView ivManager = ViewBindings.findChildViewById(rootView, id);
        if (ivManager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAdd;
        ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
        if (ivAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.groupLayoutCall;
        LinearLayout groupLayoutCall = ViewBindings.findChildViewById(rootView, id);
        if (groupLayoutCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerViewCall;
        RecyclerView mRecyclerViewCall = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mChronometer;
        Chronometer mChronometer = ViewBindings.findChildViewById(rootView, id);
        if (mChronometer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.leftLayout;
        LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
        if (leftLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbMike;
        CheckBox cbMike = ViewBindings.findChildViewById(rootView, id);
        if (cbMike == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbSpeaker;
        CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
        if (cbSpeaker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvChangeCamera;
        TextView tvChangeCamera = ViewBindings.findChildViewById(rootView, id);
        if (tvChangeCamera == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rightLayout;
        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAnswer;
        TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
        if (tvAnswer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityGroupViceLayoutBinding((RelativeLayout) rootView, userLayout, ivAvatar, tvName, tvStatus, groupLayout, tvMemberCount, ivManager, ivAdd, mRecyclerView, groupLayoutCall, mRecyclerViewCall, mChronometer, leftLayout, cbMike, cbSpeaker, tvChangeCamera, rightLayout, tvAnswer);
    }

    public ActivityGroupViceLayoutBinding(RelativeLayout rootView, LinearLayout userLayout, HeadImageView ivAvatar, TextView tvName, TextView tvStatus, LinearLayout groupLayout, TextView tvMemberCount, ImageView ivManager, ImageView ivAdd, RecyclerView mRecyclerView, LinearLayout groupLayoutCall, RecyclerView mRecyclerViewCall, Chronometer mChronometer, LinearLayout leftLayout, CheckBox cbMike, CheckBox cbSpeaker, TextView tvChangeCamera, LinearLayout rightLayout, TextView tvAnswer) {
        this.rootView = rootView;
        this.userLayout = userLayout;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.groupLayout = groupLayout;
        this.tvMemberCount = tvMemberCount;
        this.ivManager = ivManager;
        this.ivAdd = ivAdd;
        this.mRecyclerView = mRecyclerView;
        this.groupLayoutCall = groupLayoutCall;
        this.mRecyclerViewCall = mRecyclerViewCall;
        this.mChronometer = mChronometer;
        this.leftLayout = leftLayout;
        this.cbMike = cbMike;
        this.cbSpeaker = cbSpeaker;
        this.tvChangeCamera = tvChangeCamera;
        this.rightLayout = rightLayout;
        this.tvAnswer = tvAnswer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
