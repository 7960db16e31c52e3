package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_global_search.xml: the views its callers read, by their ids.
 */
public final class ActivityGlobalSearchBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.EditText etSearch;
    public final android.widget.LinearLayout layoutLable;
    public final android.widget.LinearLayout layoutTeam;
    public final android.widget.LinearLayout layoutUser;
    public final android.widget.TextView lookMoreLable;
    public final android.widget.TextView lookMoreTeam;
    public final android.widget.TextView lookMoreUser;
    public final androidx.core.widget.NestedScrollView mNestedScrollView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewRe;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewTeam;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewUser;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvId;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNetwordFind;
    public final android.widget.TextView tvSearchTip;

    private ActivityGlobalSearchBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.layoutLable = rootView.findViewById(R.id.layoutLable);
        this.layoutTeam = rootView.findViewById(R.id.layoutTeam);
        this.layoutUser = rootView.findViewById(R.id.layoutUser);
        this.lookMoreLable = rootView.findViewById(R.id.lookMoreLable);
        this.lookMoreTeam = rootView.findViewById(R.id.lookMoreTeam);
        this.lookMoreUser = rootView.findViewById(R.id.lookMoreUser);
        this.mNestedScrollView = rootView.findViewById(R.id.mNestedScrollView);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.mRecyclerViewRe = rootView.findViewById(R.id.mRecyclerViewRe);
        this.mRecyclerViewTeam = rootView.findViewById(R.id.mRecyclerViewTeam);
        this.mRecyclerViewUser = rootView.findViewById(R.id.mRecyclerViewUser);
        this.tvCancel = rootView.findViewById(R.id.tvCancel);
        this.tvId = rootView.findViewById(R.id.tvId);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvNetwordFind = rootView.findViewById(R.id.tvNetwordFind);
        this.tvSearchTip = rootView.findViewById(R.id.tvSearchTip);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_global_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
        return new ActivityGlobalSearchBinding((android.widget.LinearLayout) rootView);
    }
}
