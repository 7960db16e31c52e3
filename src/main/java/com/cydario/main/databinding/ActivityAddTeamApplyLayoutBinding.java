/*
 * Base data binding that keeps the TeamManagerViewModel its layout reads; the concrete subclass
 * supplies setViewModel, which stores the model and schedules a rebind of the views.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public abstract class ActivityAddTeamApplyLayoutBinding extends ViewDataBinding {
    
    public TeamManagerViewModel viewModel;

    public ActivityAddTeamApplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(TeamManagerViewModel viewModel);

}
