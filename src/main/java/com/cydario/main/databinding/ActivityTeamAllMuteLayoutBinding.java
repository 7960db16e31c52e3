/*
 * Base for the team mute screen binding. It holds the mute edit box and the TeamManagerViewModel
 * that a subclass binds.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public abstract class ActivityTeamAllMuteLayoutBinding extends ViewDataBinding {
    public TeamManagerViewModel mViewModel;
    public final EditText muteEdit;

    public ActivityTeamAllMuteLayoutBinding(Object _bindingComponent, View _root, EditText muteEdit) {
        // The 8 sets how many observable slots ViewDataBinding keeps for this binding.
        super(_bindingComponent, _root, 8);
        this.muteEdit = muteEdit;
    }

    public abstract void setViewModel(TeamManagerViewModel viewModel);

    public TeamManagerViewModel getViewModel() {
        return mViewModel;
    }
}
