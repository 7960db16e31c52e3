package com.cydario.me.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 等级加速界面的ViewBinding
 */
public final class ActivityLevelAccalerationLayoutBinding implements ViewBinding {

    public final NestedScrollView rootScrollView;

    public final RecyclerView levelRecyclerView;

    public final RecyclerView accelerationRecyclerView;

    /**
     * The scroll view is the root. getRoot returns it, and the two lists are held in the order
     * given.
     */
    public ActivityLevelAccalerationLayoutBinding(NestedScrollView scrollView, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootScrollView = scrollView;
        this.levelRecyclerView = recyclerView;
        this.accelerationRecyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {

        return rootScrollView;
    }

}
