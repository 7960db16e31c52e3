/*
 * Abstract binding base for the privacy settings screen: it keeps the PrivacySetViewModel in
 * mViewModel for getViewModel, and subclasses implement setViewModel and pass their local field
 * count to ViewDataBinding.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

public abstract class ActivityPrivacySetBinding extends ViewDataBinding {
  public PrivacySetViewModel mViewModel;

  public ActivityPrivacySetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PrivacySetViewModel viewModel);

  public PrivacySetViewModel getViewModel() {
    return mViewModel;
  }
}
