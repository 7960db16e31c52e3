/*
 * Declares the abstract profile-settings binding holding one switch and a public
 * ProfileSettingModel, leaving setModel to an implementation.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.ProfileSettingModel;

public abstract class ActivityProfileSettingBinding extends ViewDataBinding {

  public final Switch switchView;

  public ProfileSettingModel model;

  public ActivityProfileSettingBinding(Object _bindingComponent, View _root, Switch switchView) {
    // Tells the base binding to track four local observable fields.
    super(_bindingComponent, _root, 4);
    this.switchView = switchView;
  }

  public abstract void setModel(ProfileSettingModel model);
}
