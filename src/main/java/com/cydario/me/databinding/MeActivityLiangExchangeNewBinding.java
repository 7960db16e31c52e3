package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_liang_exchange_new.xml: the views its screen reads, by their ids.
 */
public final class MeActivityLiangExchangeNewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout rightLayout;
    public final TextView tvTitleRight;
    public final ImageView topBg;
    public final EditText etSearch;
    public final TextView tvSearchLabel;
    public final LinearLayout etLayout;
    public final TextView tvTitleName;
    public final TextView tvLable2;
    public final RecyclerView mRecyclerView;

    public static MeActivityLiangExchangeNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityLiangExchangeNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_liang_exchange_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityLiangExchangeNewBinding bind(View rootView) {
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
        id = R.id.tvTitleRight;
        TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.topBg;
        ImageView topBg = ViewBindings.findChildViewById(rootView, id);
        if (topBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etSearch;
        EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etLayout;
        LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
        if (etLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleName;
        TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLable2;
        TextView tvLable2 = ViewBindings.findChildViewById(rootView, id);
        if (tvLable2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityLiangExchangeNewBinding((LinearLayout) rootView, llTitleBackLayout, rightLayout, tvTitleRight, topBg, etSearch, tvSearchLabel, etLayout, tvTitleName, tvLable2, mRecyclerView);
    }

    public MeActivityLiangExchangeNewBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, LinearLayout rightLayout, TextView tvTitleRight, ImageView topBg, EditText etSearch, TextView tvSearchLabel, LinearLayout etLayout, TextView tvTitleName, TextView tvLable2, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.rightLayout = rightLayout;
        this.tvTitleRight = tvTitleRight;
        this.topBg = topBg;
        this.etSearch = etSearch;
        this.tvSearchLabel = tvSearchLabel;
        this.etLayout = etLayout;
        this.tvTitleName = tvTitleName;
        this.tvLable2 = tvLable2;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
