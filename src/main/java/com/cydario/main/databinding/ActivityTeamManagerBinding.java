/*
 * Abstract data binding for the team manager screen. It holds muteSwitch and the
 * TeamManagerViewModel that getViewModel returns, and setViewModel must store into mViewModel for
 * that getter to see it.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public abstract class ActivityTeamManagerBinding extends ViewDataBinding {
  @NonNull
  public final Switch muteSwitch;

  public TeamManagerViewModel mViewModel;

  public ActivityTeamManagerBinding(Object _bindingComponent, View _root,
      Switch muteSwitch) {
    // 22 is the number of observable slots ViewDataBinding reserves for this binding.
    super(_bindingComponent, _root, 22);
    this.muteSwitch = muteSwitch;
  }

  public abstract void setViewModel(@Nullable TeamManagerViewModel viewModel);

  public TeamManagerViewModel getViewModel() {
      return mViewModel;
  }
}
