package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_liang_exchange_new_more.xml: the views its screen reads, by their ids.
 */
public final class MeActivityLiangExchangeNewMoreBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    public final TextView tvName;
    public final TextView tvMore;

    public static MeActivityLiangExchangeNewMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityLiangExchangeNewMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_liang_exchange_new_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityLiangExchangeNewMoreBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMore;
        TextView tvMore = ViewBindings.findChildViewById(rootView, id);
        if (tvMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityLiangExchangeNewMoreBinding((LinearLayout) rootView, mRecyclerView, tvName, tvMore);
    }

    public MeActivityLiangExchangeNewMoreBinding(LinearLayout rootView, RecyclerView mRecyclerView, TextView tvName, TextView tvMore) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.tvName = tvName;
        this.tvMore = tvMore;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
