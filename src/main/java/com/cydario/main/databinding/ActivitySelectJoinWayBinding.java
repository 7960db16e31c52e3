package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_select_join_way.xml: the views its screen reads, by their ids.
 */
public final class ActivitySelectJoinWayBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    public final CheckBox cbInvite;
    public final TextView tvInviteTip;
    public final LinearLayout inviteLayout;
    public final LinearLayout verifyLayout;
    public final TextView tvVerify;
    /** the same view as mRecyclerView, under the short name its callers read */
    public final RecyclerView c;
    /** the same view as cbInvite, under the short name its callers read */
    public final CheckBox d;
    /** the same view as inviteLayout, under the short name its callers read */
    public final LinearLayout e;
    /** the same view as tvVerify, under the short name its callers read */
    public final TextView f;
    /** the same view as tvInviteTip, under the short name its callers read */
    public final TextView g;
    /** the same view as verifyLayout, under the short name its callers read */
    public final LinearLayout h;

    public static ActivitySelectJoinWayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectJoinWayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_join_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectJoinWayBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbInvite;
        CheckBox cbInvite = ViewBindings.findChildViewById(rootView, id);
        if (cbInvite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInviteTip;
        TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
        if (tvInviteTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.inviteLayout;
        LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
        if (inviteLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.verifyLayout;
        LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
        if (verifyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvVerify;
        TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
        if (tvVerify == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySelectJoinWayBinding((LinearLayout) rootView, mRecyclerView, cbInvite, tvInviteTip, inviteLayout, verifyLayout, tvVerify);
    }

    public ActivitySelectJoinWayBinding(LinearLayout rootView, RecyclerView mRecyclerView, CheckBox cbInvite, TextView tvInviteTip, LinearLayout inviteLayout, LinearLayout verifyLayout, TextView tvVerify) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.cbInvite = cbInvite;
        this.tvInviteTip = tvInviteTip;
        this.inviteLayout = inviteLayout;
        this.verifyLayout = verifyLayout;
        this.tvVerify = tvVerify;
        this.c = mRecyclerView;
        this.d = cbInvite;
        this.e = inviteLayout;
        this.f = tvVerify;
        this.g = tvInviteTip;
        this.h = verifyLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
