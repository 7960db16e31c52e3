package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_invite_detail_layout.xml: the views its callers read, by their ids.
 */
public final class ActivityInviteDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.LinearLayout c;
    public final android.widget.LinearLayout d;
    public final com.cydario.commonlib.uikit.view.HeadImageView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.LinearLayout groupLayout;
    public final android.widget.TextView h;
    public final com.cydario.commonlib.widget.user.NameStyleTextView i;
    public final com.cydario.commonlib.uikit.view.HeadImageView ivAvatar;
    public final android.widget.TextView j;
    public final android.widget.TextView k;
    public final android.widget.TextView tvAgree;
    public final android.widget.TextView tvFrom;
    public final android.widget.TextView tvId;
    public final com.cydario.commonlib.widget.user.NameStyleTextView tvName;
    public final android.widget.TextView tvRefuse;
    public final android.widget.TextView tvTime;

    private ActivityInviteDetailLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.actionLayout = rootView.findViewById(R.id.actionLayout);
        this.c = rootView.findViewById(R.id.actionLayout);
        this.d = rootView.findViewById(R.id.groupLayout);
        this.e = rootView.findViewById(R.id.ivAvatar);
        this.f = rootView.findViewById(R.id.tvAgree);
        this.g = rootView.findViewById(R.id.tvId);
        this.groupLayout = rootView.findViewById(R.id.groupLayout);
        this.h = rootView.findViewById(R.id.tvFrom);
        this.i = rootView.findViewById(R.id.tvName);
        this.ivAvatar = rootView.findViewById(R.id.ivAvatar);
        this.j = rootView.findViewById(R.id.tvRefuse);
        this.k = rootView.findViewById(R.id.tvTime);
        this.tvAgree = rootView.findViewById(R.id.tvAgree);
        this.tvFrom = rootView.findViewById(R.id.tvFrom);
        this.tvId = rootView.findViewById(R.id.tvId);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvRefuse = rootView.findViewById(R.id.tvRefuse);
        this.tvTime = rootView.findViewById(R.id.tvTime);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteDetailLayoutBinding bind(@NonNull View rootView) {
        return new ActivityInviteDetailLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
