/*
 * Declares the views and the view model field of the notification settings binding; a subclass
 * implements setViewModel, and getViewModel returns whatever that setter stored in mViewModel.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

public abstract class ActivityNotificationSetBinding extends ViewDataBinding {
  public final TextView actionText;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView valueText;

  public NotificationSetViewModel mViewModel;

  public ActivityNotificationSetBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView titleText, TextView valueText,
      TextView actionText) {
    // 15 is passed to ViewDataBinding as the number of observable local field slots this binding
    // can register.
    super(_bindingComponent, _root, 15);
    this.actionText = actionText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(NotificationSetViewModel viewModel);

  public NotificationSetViewModel getViewModel() {
    return mViewModel;
  }
}
