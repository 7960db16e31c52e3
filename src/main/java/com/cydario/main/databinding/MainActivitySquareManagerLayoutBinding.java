/*
 * Declares the square-manager binding's shared parts: two switches, two text views and the
 * TeamManagerViewModel. A subclass stores the view model in setViewModel, and getViewModel returns
 * it.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public abstract class MainActivitySquareManagerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Switch linkSwitch;

  @NonNull
  public final Switch qrSwitch;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView actionView;

  public TeamManagerViewModel mViewModel;

  public MainActivitySquareManagerLayoutBinding(Object _bindingComponent, View _root,
      Switch linkSwitch, Switch qrSwitch, TextView hintView, TextView actionView) {
    // The 6 tells ViewDataBinding how many LiveData slots to track. It matches the slots 0 to 5
    // that the Impl subclass observes in onFieldChange.
    super(_bindingComponent, _root, 6);
    this.linkSwitch = linkSwitch;
    this.qrSwitch = qrSwitch;
    this.hintView = hintView;
    this.actionView = actionView;
  }

  public abstract void setViewModel(@Nullable TeamManagerViewModel viewModel);

  public TeamManagerViewModel getViewModel() {
      return mViewModel;
  }
}
