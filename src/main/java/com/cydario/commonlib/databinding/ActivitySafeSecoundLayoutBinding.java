package com.cydario.commonlib.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are RecyclerView; getRoot returns rootView, so list configuration should go through
 * the recyclerView field.
 */
public final class ActivitySafeSecoundLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final RecyclerView rootView;

    public ActivitySafeSecoundLayoutBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
