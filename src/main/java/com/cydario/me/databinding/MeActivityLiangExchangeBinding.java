/*
 * Inflates or wraps a layout whose root is a LinearLayout, finds its RecyclerView by id, and
 * throws at bind time if that view is absent.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_liang_exchange.xml: the views its screen reads, by their ids.
 */
public final class MeActivityLiangExchangeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;

    public static MeActivityLiangExchangeBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static MeActivityLiangExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and then adds the view by hand, so the parent supplies layout
        // params either way.
        View root = inflater.inflate(R.layout.me_activity_liang_exchange, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityLiangExchangeBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            // The message names the missing resource, which makes a layout/id mismatch visible at
            // bind time rather than later.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new MeActivityLiangExchangeBinding((LinearLayout) rootView, mRecyclerView);
    }

    public MeActivityLiangExchangeBinding(LinearLayout rootView, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
