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
 * This is the base for the data binding, and the Impl subclass does the binding work. addText (slot 1)
 * takes the add-account click, tv3 (slot 3) the log-out click.
 */
public abstract class ActivityAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView tv3;

  @Bindable
  public AccountManagerViewModel mViewModel;

  public ActivityAccountManagerBinding(Object _bindingComponent, View _root,
      RecyclerView mRecyclerView, TextView addText, TextView tv3) {
    // one observed LiveData field: the view model's online text
    super(_bindingComponent, _root, 1);
    this.mRecyclerView = mRecyclerView;
    this.addText = addText;
    this.tv3 = tv3;
  }

  public abstract void setViewModel(@Nullable AccountManagerViewModel viewModel);

  @Nullable
  public AccountManagerViewModel getViewModel() {
    return mViewModel;
  }
}
