/*
 * Declares two AppCompatButtons, a TextView and the AccountManagerViewModel slot for a data-bound
 * layout. setViewModel and all rebinding are left to a subclass.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

public abstract class ActivityBindVerifOldBinding extends ViewDataBinding {
  public AccountManagerViewModel mViewModel;

  public final AppCompatButton firstButton;

  public final AppCompatButton tvGetCode;

  public final TextView tvChangeBind;

  public ActivityBindVerifOldBinding(Object _bindingComponent, View _root,
      AppCompatButton firstButton, AppCompatButton tvGetCode, TextView tvChangeBind) {
    // 9 sizes the base class's table of observed fields, so a subclass can register local field
    // ids 0 to 8.
    super(_bindingComponent, _root, 9);
    this.firstButton = firstButton;
    this.tvGetCode = tvGetCode;
    this.tvChangeBind = tvChangeBind;
  }

  public abstract void setViewModel(AccountManagerViewModel viewModel);

  public AccountManagerViewModel getViewModel() {
    return mViewModel;
  }
}
