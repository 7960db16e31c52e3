package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of item_group_house_wel_layout.xml: the views its screen reads, by their ids.
 */
public final class ItemGroupHouseWelLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch checkEnable;
    public final TextView tvTitle;
    public final TextView tvTip;
    public final LinearLayout contentLayout;
    public final LinearLayout tipLayout;
    public final LinearLayout addLayout;
    public final TextView tvAdd;
    public final RecyclerView mRecyclerView;
    /** the same view as contentLayout, under the short name its callers read */
    public final LinearLayout c;
    /** the same view as tipLayout, under the short name its callers read */
    public final LinearLayout d;
    /** the same view as mRecyclerView, under the short name its callers read */
    public final RecyclerView e;
    /** the same view as checkEnable, under the short name its callers read */
    public final Switch f;
    /** the same view as tvTitle, under the short name its callers read */
    public final TextView g;
    /** the same view as tvTip, under the short name its callers read */
    public final TextView h;
    /** the same view as tvAdd, under the short name its callers read */
    public final TextView i;
    /** the same view as addLayout, under the short name its callers read */
    public final LinearLayout j;

    public static ItemGroupHouseWelLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGroupHouseWelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_house_wel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGroupHouseWelLayoutBinding bind(View rootView) {
        int id;
        id = R.id.checkEnable;
        Switch checkEnable = ViewBindings.findChildViewById(rootView, id);
        if (checkEnable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tipLayout;
        LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
        if (tipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.addLayout;
        LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
        if (addLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAdd;
        TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
        if (tvAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemGroupHouseWelLayoutBinding((LinearLayout) rootView, checkEnable, tvTitle, tvTip, contentLayout, tipLayout, addLayout, tvAdd, mRecyclerView);
    }

    public ItemGroupHouseWelLayoutBinding(LinearLayout rootView, Switch checkEnable, TextView tvTitle, TextView tvTip, LinearLayout contentLayout, LinearLayout tipLayout, LinearLayout addLayout, TextView tvAdd, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.checkEnable = checkEnable;
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
        this.contentLayout = contentLayout;
        this.tipLayout = tipLayout;
        this.addLayout = addLayout;
        this.tvAdd = tvAdd;
        this.mRecyclerView = mRecyclerView;
        this.c = contentLayout;
        this.d = tipLayout;
        this.e = mRecyclerView;
        this.f = checkEnable;
        this.g = tvTitle;
        this.h = tvTip;
        this.i = tvAdd;
        this.j = addLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
