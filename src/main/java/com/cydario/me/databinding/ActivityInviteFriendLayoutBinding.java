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
 * View binding of activity_invite_friend_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityInviteFriendLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout rightLayout;
    public final TextView tvExp;
    public final TextView tvExpLabel;
    public final TextView tvScore;
    public final TextView tvScoreLabel;
    public final LinearLayout layoutRecord1;
    public final TextView tvEfficient;
    public final LinearLayout layoutRecord2;
    public final TextView tvInvalid;
    public final TextView tvInvite;
    public final TextView tvBindInvite;

    public static ActivityInviteFriendLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInviteFriendLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_friend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInviteFriendLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rightLayout;
        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExp;
        TextView tvExp = ViewBindings.findChildViewById(rootView, id);
        if (tvExp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExpLabel;
        TextView tvExpLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvExpLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvScore;
        TextView tvScore = ViewBindings.findChildViewById(rootView, id);
        if (tvScore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvScoreLabel;
        TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvScoreLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutRecord1;
        LinearLayout layoutRecord1 = ViewBindings.findChildViewById(rootView, id);
        if (layoutRecord1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvEfficient;
        TextView tvEfficient = ViewBindings.findChildViewById(rootView, id);
        if (tvEfficient == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutRecord2;
        LinearLayout layoutRecord2 = ViewBindings.findChildViewById(rootView, id);
        if (layoutRecord2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInvalid;
        TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
        if (tvInvalid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInvite;
        TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
        if (tvInvite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBindInvite;
        TextView tvBindInvite = ViewBindings.findChildViewById(rootView, id);
        if (tvBindInvite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityInviteFriendLayoutBinding((LinearLayout) rootView, llTitleBackLayout, rightLayout, tvExp, tvExpLabel, tvScore, tvScoreLabel, layoutRecord1, tvEfficient, layoutRecord2, tvInvalid, tvInvite, tvBindInvite);
    }

    public ActivityInviteFriendLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, LinearLayout rightLayout, TextView tvExp, TextView tvExpLabel, TextView tvScore, TextView tvScoreLabel, LinearLayout layoutRecord1, TextView tvEfficient, LinearLayout layoutRecord2, TextView tvInvalid, TextView tvInvite, TextView tvBindInvite) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.rightLayout = rightLayout;
        this.tvExp = tvExp;
        this.tvExpLabel = tvExpLabel;
        this.tvScore = tvScore;
        this.tvScoreLabel = tvScoreLabel;
        this.layoutRecord1 = layoutRecord1;
        this.tvEfficient = tvEfficient;
        this.layoutRecord2 = layoutRecord2;
        this.tvInvalid = tvInvalid;
        this.tvInvite = tvInvite;
        this.tvBindInvite = tvBindInvite;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
