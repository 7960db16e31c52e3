/*
 * Declares the two TextViews and the AccountManagerViewModel slot for a data-bound layout. A
 * subclass supplies setViewModel and the rebinding logic.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

public abstract class ActivityBindPhone2Binding extends ViewDataBinding {
  public AccountManagerViewModel mViewModel;

  public final TextView tvNext;

  public final TextView tvTip;

  public ActivityBindPhone2Binding(Object _bindingComponent, View _root,
      TextView tvNext, TextView tvTip) {
    // 1 sizes the table of observed fields for the single LiveData the subclass registers,
    // bindPhone at index 0.
    super(_bindingComponent, _root, 1);
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(AccountManagerViewModel viewModel);

  public AccountManagerViewModel getViewModel() {
    return mViewModel;
  }
}
