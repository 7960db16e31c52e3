/*
 * Abstract base for ActivityFriendsBindingImpl. It hands the binding component, root view and
 * observed-field count to ViewDataBinding, and keeps the addMenuButton view and the bound
 * FriendsiewModel for the subclass.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.FriendsiewModel;

public abstract class ActivityFriendsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addMenuButton;

  @Bindable
  public FriendsiewModel mViewModel;

  public ActivityFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, AppCompatImageView addMenuButton, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMenuButton = addMenuButton;
  }
}
