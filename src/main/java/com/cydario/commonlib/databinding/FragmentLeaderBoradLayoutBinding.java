package com.cydario.commonlib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * There is no separate rootView field; getRoot returns rootLayout, and headerLayout and
 * recyclerView are stored exactly as passed.
 */
public final class FragmentLeaderBoradLayoutBinding implements ViewBinding {
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    public FragmentLeaderBoradLayoutBinding(LinearLayout rootLayout, LinearLayout headerLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
