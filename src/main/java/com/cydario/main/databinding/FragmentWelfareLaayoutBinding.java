package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of fragment_welfare_laayout.xml: the views its screen reads, by their ids.
 */
public final class FragmentWelfareLaayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView singRecyclerView;
    public final android.widget.ImageView ivInvite;
    public final android.widget.ImageView ivLottery;
    public final android.widget.TextView tvSignCount;
    public final android.widget.TextView signTitle;

    public static FragmentWelfareLaayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWelfareLaayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welfare_laayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelfareLaayoutBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.singRecyclerView;
        androidx.recyclerview.widget.RecyclerView singRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (singRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivInvite;
        android.widget.ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
        if (ivInvite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivLottery;
        android.widget.ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
        if (ivLottery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSignCount;
        android.widget.TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
        if (tvSignCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.signTitle;
        android.widget.TextView signTitle = ViewBindings.findChildViewById(rootView, id);
        if (signTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentWelfareLaayoutBinding((android.widget.LinearLayout) rootView, mRecyclerView, singRecyclerView, ivInvite, ivLottery, tvSignCount, signTitle);
    }

    public FragmentWelfareLaayoutBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView mRecyclerView, androidx.recyclerview.widget.RecyclerView singRecyclerView, android.widget.ImageView ivInvite, android.widget.ImageView ivLottery, android.widget.TextView tvSignCount, android.widget.TextView signTitle) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.singRecyclerView = singRecyclerView;
        this.ivInvite = ivInvite;
        this.ivLottery = ivLottery;
        this.tvSignCount = tvSignCount;
        this.signTitle = signTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
