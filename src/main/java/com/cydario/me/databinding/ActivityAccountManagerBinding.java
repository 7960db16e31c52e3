package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

/**
 * This is the base for the data binding, and the Impl subclass does the binding work. tv2 and addText
 * receive the add and delete click listeners.
 */
public abstract class ActivityAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView addText;

  @Bindable
  public AccountManagerViewModel mViewModel;

  public ActivityAccountManagerBinding(Object _bindingComponent, View _root,
      RecyclerView mRecyclerView, TextView tv2, TextView addText) {
    // one observed LiveData field: the view model's online text
    super(_bindingComponent, _root, 1);
    this.mRecyclerView = mRecyclerView;
    this.tv2 = tv2;
    this.addText = addText;
  }

  public abstract void setViewModel(@Nullable AccountManagerViewModel viewModel);

  @Nullable
  public AccountManagerViewModel getViewModel() {
    return mViewModel;
  }
}
