/*
 * Abstract data-binding base that carries only a bindable PrivacySetViewModel. A subclass supplies
 * setViewModel and the binding work, and getViewModel returns whatever mViewModel holds.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

public abstract class ActivityAddMyWayBinding extends ViewDataBinding {
  @Bindable
  public PrivacySetViewModel mViewModel;

  /**
   * Passes the local field count straight up, so the subclass decides how many observable fields
   * it tracks.
   */
  public ActivityAddMyWayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PrivacySetViewModel viewModel);

  @Nullable
  public PrivacySetViewModel getViewModel() {
    return mViewModel;
  }
}
