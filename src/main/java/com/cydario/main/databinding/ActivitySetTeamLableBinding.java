package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the team label screen, exposing labelEditText, labelRecyclerView and the
 * EditTeamViewModel variable.
 */
public abstract class ActivitySetTeamLableBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.cydario.commonlib.widget.ClearEditText labelEditText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelRecyclerView;
    // variables
    @Bindable
    public com.cydario.main.ui.viewmodel.team.EditTeamViewModel mViewModel;

    /**
     * Both views are assigned once here and never change.
     */
    public ActivitySetTeamLableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cydario.commonlib.widget.ClearEditText labelEditText
        , androidx.recyclerview.widget.RecyclerView labelRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelEditText = labelEditText;
        this.labelRecyclerView = labelRecyclerView;
    }

    //setters
    public abstract void setViewModel(@Nullable com.cydario.main.ui.viewmodel.team.EditTeamViewModel viewModel);
}
