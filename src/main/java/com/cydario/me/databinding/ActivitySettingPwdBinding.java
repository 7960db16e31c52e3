package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.SettingPwdViewModel;

import socket.db.model.User;

/**
 * Declares the two bindable variables of the password layout, user and settingPwdViewModel; no
 * views are exposed by id.
 */
public abstract class ActivitySettingPwdBinding extends ViewDataBinding {
  @Bindable
  public User mUser;

  @Bindable
  public SettingPwdViewModel mSettingPwdViewModel;

  public ActivitySettingPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUser(@Nullable User user);

  public abstract void setSettingPwdViewModel(@Nullable SettingPwdViewModel settingPwdViewModel);
}
