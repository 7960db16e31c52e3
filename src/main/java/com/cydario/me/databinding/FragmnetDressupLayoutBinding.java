/*
 * Inflates fragmnet_dressup_layout, whose root is a ZMSmartRefreshLayout, and binds it with one
 * required RecyclerView. bind throws when that RecyclerView id is absent.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.R;

/**
 * View binding of fragmnet_dressup_layout.xml: the views its screen reads, by their ids.
 */
public final class FragmnetDressupLayoutBinding implements ViewBinding {
    public final ZMSmartRefreshLayout rootView;
    public final ZMSmartRefreshLayout secondRefreshLayout;
    public final RecyclerView mRecyclerView;

    public static FragmnetDressupLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmnetDressupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself, which bind casts; parent is used only
        // when attachToParent is true and must then be non-null.
        View root = inflater.inflate(R.layout.fragmnet_dressup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmnetDressupLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        // A null result means the layout lacks this id; the exception names it through
        // getResourceName.
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a ZMSmartRefreshLayout throws ClassCastException here, after the
        // lookup.
        return new FragmnetDressupLayoutBinding((ZMSmartRefreshLayout) rootView, mRecyclerView);
    }

    public FragmnetDressupLayoutBinding(ZMSmartRefreshLayout rootView, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        // secondRefreshLayout is the same object as rootView, so either field reaches the one
        // refresh layout at the root.
        this.secondRefreshLayout = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
