package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_select_member.xml: the views its screen reads, by their ids.
 */
public final class ActivitySelectMemberBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView tv_title_right;
    public final SmartRefreshLayout mRefreshLayout;
    public final RecyclerView recyclerView;
    public final EditText etSearch;
    public final TextView tvSearchTip;
    public final LinearLayout etLayout;
    public final TextView tvSearchLabel;
    public final LinearLayout protectLayout;
    public final TextView tvAllMember;
    public final TextView tvGroupHouse;
    public final SmartRefreshLayout refreshLayout;

    public static ActivitySelectMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectMemberBinding bind(View rootView) {
        int id;
        id = R.id.tv_title_right;
        AppCompatTextView tv_title_right = ViewBindings.findChildViewById(rootView, id);
        if (tv_title_right == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRefreshLayout;
        SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etSearch;
        EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchTip;
        TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etLayout;
        LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
        if (etLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.protectLayout;
        LinearLayout protectLayout = ViewBindings.findChildViewById(rootView, id);
        if (protectLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAllMember;
        TextView tvAllMember = ViewBindings.findChildViewById(rootView, id);
        if (tvAllMember == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGroupHouse;
        TextView tvGroupHouse = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupHouse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The member list's one refresh layout, under both names the screen reads it by.
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        return new ActivitySelectMemberBinding((LinearLayout) rootView, tv_title_right, mRefreshLayout, recyclerView, etSearch, tvSearchTip, etLayout, tvSearchLabel, protectLayout, tvAllMember, tvGroupHouse, refreshLayout);
    }

    public ActivitySelectMemberBinding(LinearLayout rootView, AppCompatTextView tv_title_right, SmartRefreshLayout mRefreshLayout, RecyclerView recyclerView, EditText etSearch, TextView tvSearchTip, LinearLayout etLayout, TextView tvSearchLabel, LinearLayout protectLayout, TextView tvAllMember, TextView tvGroupHouse, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.tv_title_right = tv_title_right;
        this.mRefreshLayout = mRefreshLayout;
        this.recyclerView = recyclerView;
        this.etSearch = etSearch;
        this.tvSearchTip = tvSearchTip;
        this.etLayout = etLayout;
        this.tvSearchLabel = tvSearchLabel;
        this.protectLayout = protectLayout;
        this.tvAllMember = tvAllMember;
        this.tvGroupHouse = tvGroupHouse;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
