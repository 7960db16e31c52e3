/*
 * Declares tvBind, tvTip and the AccountManagerViewModel slot for a data-bound layout. The
 * subclass implements setViewModel and the rebinds.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  public AccountManagerViewModel mViewModel;

  public final TextView tvBind;

  public final TextView tvTip;

  public ActivityBindPhoneBinding(Object _bindingComponent, View _root,
      TextView tvBind, TextView tvTip) {
    // 2 sizes the table of observed fields, for bindPhone at index 0 and isVisiblePhone at index
    // 1.
    super(_bindingComponent, _root, 2);
    this.tvBind = tvBind;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(AccountManagerViewModel viewModel);

  public AccountManagerViewModel getViewModel() {
    return mViewModel;
  }
}
