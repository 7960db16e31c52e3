/*
 * Abstract base that ActivityFriendVerifcationBindingImpl extends. It keeps the view passed in as
 * infoLayout and the bound AddFriendViewModel, and leaves setUser and setViewModel to the
 * subclass.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.AddFriendViewModel;

import com.velretia.socket.xmpp.db.model.User;

public abstract class ActivityFriendVerifcationBinding extends ViewDataBinding {
  @NonNull
  public final View infoLayout;

  @Bindable
  public AddFriendViewModel mViewModel;

  public ActivityFriendVerifcationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View infoLayout) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 4, one
    // slot per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
  }

  public abstract void setUser(@Nullable User user);

  public abstract void setViewModel(@Nullable AddFriendViewModel viewModel);
}
