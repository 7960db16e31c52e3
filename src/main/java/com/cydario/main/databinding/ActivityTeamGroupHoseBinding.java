package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;
import com.cydario.commonlib.uikit.view.HeadImageView;

/**
 * View binding of activity_team_group_hose.xml: the views its screen reads, by their ids.
 */
public final class ActivityTeamGroupHoseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivHouseAvatar;
    public final TextView tvEndTime;
    public final TextView tvBuy;
    public final TextView avatarLabel;
    public final RecyclerView avatarRecyclerView;
    public final TextView tvCreateAvatar;
    public final Switch cbSuperManage;
    public final Switch cbManage;
    public final RecyclerView mRecyclerView;
    /** the same view as avatarRecyclerView, under the short name its callers read */
    public final RecyclerView c;
    /** the same view as avatarLabel, under the short name its callers read */
    public final TextView d;
    /** the same view as tvCreateAvatar, under the short name its callers read */
    public final TextView e;
    /** the same view as ivHouseAvatar, under the short name its callers read */
    public final HeadImageView f;
    /** the same view as mRecyclerView, under the short name its callers read */
    public final RecyclerView g;
    /** the same view as cbManage, under the short name its callers read */
    public final Switch h;
    /** the same view as cbSuperManage, under the short name its callers read */
    public final Switch i;
    /** the same view as tvBuy, under the short name its callers read */
    public final TextView k;
    /** the same view as tvEndTime, under the short name its callers read */
    public final TextView l;

    public static ActivityTeamGroupHoseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTeamGroupHoseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_group_hose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTeamGroupHoseBinding bind(View rootView) {
        int id;
        id = R.id.ivHouseAvatar;
        HeadImageView ivHouseAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivHouseAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvEndTime;
        TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
        if (tvEndTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBuy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.avatarLabel;
        TextView avatarLabel = ViewBindings.findChildViewById(rootView, id);
        if (avatarLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.avatarRecyclerView;
        RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (avatarRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCreateAvatar;
        TextView tvCreateAvatar = ViewBindings.findChildViewById(rootView, id);
        if (tvCreateAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbSuperManage;
        Switch cbSuperManage = ViewBindings.findChildViewById(rootView, id);
        if (cbSuperManage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbManage;
        Switch cbManage = ViewBindings.findChildViewById(rootView, id);
        if (cbManage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityTeamGroupHoseBinding((LinearLayout) rootView, ivHouseAvatar, tvEndTime, tvBuy, avatarLabel, avatarRecyclerView, tvCreateAvatar, cbSuperManage, cbManage, mRecyclerView);
    }

    public ActivityTeamGroupHoseBinding(LinearLayout rootView, HeadImageView ivHouseAvatar, TextView tvEndTime, TextView tvBuy, TextView avatarLabel, RecyclerView avatarRecyclerView, TextView tvCreateAvatar, Switch cbSuperManage, Switch cbManage, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.ivHouseAvatar = ivHouseAvatar;
        this.tvEndTime = tvEndTime;
        this.tvBuy = tvBuy;
        this.avatarLabel = avatarLabel;
        this.avatarRecyclerView = avatarRecyclerView;
        this.tvCreateAvatar = tvCreateAvatar;
        this.cbSuperManage = cbSuperManage;
        this.cbManage = cbManage;
        this.mRecyclerView = mRecyclerView;
        this.c = avatarRecyclerView;
        this.d = avatarLabel;
        this.e = tvCreateAvatar;
        this.f = ivHouseAvatar;
        this.g = mRecyclerView;
        this.h = cbManage;
        this.i = cbSuperManage;
        this.k = tvBuy;
        this.l = tvEndTime;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
