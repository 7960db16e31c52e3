package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.me.R;

/**
 * View binding of activity_messaging_black_list_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityMessagingBlackListLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout searchLayout;
    public final TextView tvSearchLabel;
    public final EditText etSearch;
    public final RecyclerView mRecyclerView;
    public final SideBar sideBar;

    public static ActivityMessagingBlackListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMessagingBlackListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_messaging_black_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessagingBlackListLayoutBinding bind(View rootView) {
        int id;
        id = R.id.searchLayout;
        FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etSearch;
        EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sideBar;
        SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
        if (sideBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityMessagingBlackListLayoutBinding((LinearLayout) rootView, searchLayout, tvSearchLabel, etSearch, mRecyclerView, sideBar);
    }

    public ActivityMessagingBlackListLayoutBinding(LinearLayout rootView, FrameLayout searchLayout, TextView tvSearchLabel, EditText etSearch, RecyclerView mRecyclerView, SideBar sideBar) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.tvSearchLabel = tvSearchLabel;
        this.etSearch = etSearch;
        this.mRecyclerView = mRecyclerView;
        this.sideBar = sideBar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
