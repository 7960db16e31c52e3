package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.widget.ApngImage;
import com.cydario.me.ui.viewmodule.SecuritySetViewModel;

/**
 * Abstract data-binding base. A subclass supplies setViewModel and the binding logic, and every
 * view field is non-null.
 */
public abstract class ActivitySecuritySetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ApngImage apngImage;

  @NonNull
  public final RelativeLayout firstItemLayout;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView fourthValueText;

  @NonNull
  public final TextView fifthValueText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout secondItemLayout;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final TextView thirdValueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public SecuritySetViewModel mViewModel;

  /**
   * Parameters follow layout order rather than field order. Many are TextViews, so swapping two
   * positional arguments still compiles but wires the wrong views.
   */
  public ActivitySecuritySetBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, TextView titleText, ApngImage apngImage, TextView subtitleText,
      RelativeLayout firstItemLayout, RelativeLayout secondItemLayout, TextView thirdItemText,
      AppCompatImageView arrowImage, LinearLayout switchLayout, Switch switchButton,
      TextView firstValueText, TextView secondValueText, TextView thirdValueText,
      TextView fourthValueText, TextView fifthValueText) {
    // 5 sets how many observed-field slots exist, so any local field id the subclass registers
    // must stay below 5.
    super(_bindingComponent, _root, 5);
    this.arrowImage = arrowImage;
    this.apngImage = apngImage;
    this.firstItemLayout = firstItemLayout;
    this.firstValueText = firstValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    this.rootLayout = rootLayout;
    this.secondItemLayout = secondItemLayout;
    this.secondValueText = secondValueText;
    this.switchButton = switchButton;
    this.switchLayout = switchLayout;
    this.thirdItemText = thirdItemText;
    this.thirdValueText = thirdValueText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable SecuritySetViewModel viewModel);

  @Nullable
  public SecuritySetViewModel getViewModel() {
    return mViewModel;
  }
}
