/*
 * Inflates base_activity_list_layout and binds its LinearLayout root plus a header frame, a footer
 * frame, a RecyclerView and a ZMSmartRefreshLayout. The lookups are nested, so the binding is
 * built only when all four children exist. Otherwise one throw at the end reports the id that was
 * tried last.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;

public final class BaseActivityListLayoutBinding implements ViewBinding {
    public final FrameLayout footerLayout;
    public final FrameLayout headerLayout;
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    /**
     * Holds the same inflated root as rootView, because inflate passes it for both.
     */
    public final LinearLayout rootLayout;
    /**
     * Found through the id mSmartRefreshLayout, not one named smartRefreshLayout.
     */
    public final ZMSmartRefreshLayout smartRefreshLayout;

    public static BaseActivityListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_activity_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
        // before any missing child is reported.
        LinearLayout rootLayout = (LinearLayout) root;
        // Lookup order is footerLayout, headerLayout, mRecyclerView, mSmartRefreshLayout, and id
        // is overwritten before each step. If the header is missing, the nesting stops there and
        // the message names headerLayout, even when later views are missing too.
        int id = R.id.footerLayout;
        FrameLayout footerLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (footerLayout != null) {
            id = R.id.headerLayout;
            FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (headerLayout != null) {
                id = R.id.mRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.mSmartRefreshLayout;
                    ZMSmartRefreshLayout smartRefreshLayout = (ZMSmartRefreshLayout) ViewBindings.findChildViewById(root, id);
                    if (smartRefreshLayout != null) {
                        return new BaseActivityListLayoutBinding(rootLayout, rootLayout, footerLayout, headerLayout, recyclerView, smartRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public BaseActivityListLayoutBinding(LinearLayout rootView, LinearLayout rootLayout, FrameLayout footerLayout, FrameLayout headerLayout, RecyclerView recyclerView, ZMSmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.mRecyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
