package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_vote_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityVoteDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvVote;
    public final TextView tvTipVote;
    public final LinearLayout bottomLayout;
    public final TextView voteResult;
    public final TextView tvAnonymous;
    public final TextView tvTime;
    public final TextView tvContent;
    public final TextView tvSelectType;
    public final TextView tvStatus;

    public static ActivityVoteDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVoteDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vote_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVoteDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvVote;
        TextView tvVote = ViewBindings.findChildViewById(rootView, id);
        if (tvVote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTipVote;
        TextView tvTipVote = ViewBindings.findChildViewById(rootView, id);
        if (tvTipVote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.voteResult;
        TextView voteResult = ViewBindings.findChildViewById(rootView, id);
        if (voteResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAnonymous;
        TextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
        if (tvAnonymous == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectType;
        TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvStatus;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityVoteDetailLayoutBinding((LinearLayout) rootView, mRecyclerView, ivAvatar, tvName, tvVote, tvTipVote, bottomLayout, voteResult, tvAnonymous, tvTime, tvContent, tvSelectType, tvStatus);
    }

    public ActivityVoteDetailLayoutBinding(LinearLayout rootView, RecyclerView mRecyclerView, ImageView ivAvatar, TextView tvName, TextView tvVote, TextView tvTipVote, LinearLayout bottomLayout, TextView voteResult, TextView tvAnonymous, TextView tvTime, TextView tvContent, TextView tvSelectType, TextView tvStatus) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvVote = tvVote;
        this.tvTipVote = tvTipVote;
        this.bottomLayout = bottomLayout;
        this.voteResult = voteResult;
        this.tvAnonymous = tvAnonymous;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.tvSelectType = tvSelectType;
        this.tvStatus = tvStatus;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
