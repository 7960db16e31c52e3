/*
 * Abstract data-binding base for a screen driven by a NotificationSetViewModel; subclasses
 * implement setViewModel, and getViewModel returns the stored mViewModel field.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

public abstract class MeActivityGroupAssistantSetLayoutBinding extends ViewDataBinding {
  /**
   * Stays null until assigned; getViewModel returns it unchanged.
   */
  public NotificationSetViewModel mViewModel;

  public MeActivityGroupAssistantSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NotificationSetViewModel viewModel);

  @Nullable
  public NotificationSetViewModel getViewModel() {
    return mViewModel;
  }
}
