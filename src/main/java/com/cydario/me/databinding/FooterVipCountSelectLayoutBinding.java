/*
 * Inflates footer_vip_count_select_layout and binds its LinearLayout root to a RecyclerView and a
 * count TextView. Both inflate overloads end in bind. bind looks up the two ids in order and
 * throws on the first one missing, so a returned binding holds both child views.
 */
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
 * View binding of footer_vip_count_select_layout.xml: the views its screen reads, by their ids.
 */
public final class FooterVipCountSelectLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    public final TextView tvSelectCount;

    public static FooterVipCountSelectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FooterVipCountSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself; it is added to parent afterwards only
        // on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.footer_vip_count_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterVipCountSelectLayoutBinding bind(View rootView) {
        // id is reused for each lookup, so the exception message always names the view that was
        // just missed.
        int id;
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectCount;
        TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast only after both lookups succeed, so a wrong root type shows up as
        // ClassCastException here.
        return new FooterVipCountSelectLayoutBinding((LinearLayout) rootView, mRecyclerView, tvSelectCount);
    }

    public FooterVipCountSelectLayoutBinding(LinearLayout rootView, RecyclerView mRecyclerView, TextView tvSelectCount) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.tvSelectCount = tvSelectCount;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
