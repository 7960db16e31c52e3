package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.widget.user.NameStyleTextView;

/**
 * This is a plain view holder with no variables and no rebinding. Its views are fixed at
 * construction.
 */
public final class ActivitySetTeamNameColorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final NameStyleTextView nameView;

    public ActivitySetTeamNameColorBinding(LinearLayout rootView, RecyclerView recyclerView,
        NameStyleTextView nameView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
