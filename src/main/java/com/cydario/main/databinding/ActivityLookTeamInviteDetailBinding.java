package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_look_team_invite_detail.xml: the views its callers read, by their ids.
 */
public final class ActivityLookTeamInviteDetailBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView ivAvatar;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvAgin;
    public final android.widget.TextView tvAll;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvRefuse;
    public final android.widget.TextView tvSoure;

    private ActivityLookTeamInviteDetailBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.ivAvatar = rootView.findViewById(R.id.ivAvatar);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.tvAgin = rootView.findViewById(R.id.tvAgin);
        this.tvAll = rootView.findViewById(R.id.tvAll);
        this.tvCount = rootView.findViewById(R.id.tvCount);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvRefuse = rootView.findViewById(R.id.tvRefuse);
        this.tvSoure = rootView.findViewById(R.id.tvSoure);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLookTeamInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLookTeamInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_look_team_invite_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLookTeamInviteDetailBinding bind(@NonNull View rootView) {
        return new ActivityLookTeamInviteDetailBinding((android.widget.LinearLayout) rootView);
    }
}
