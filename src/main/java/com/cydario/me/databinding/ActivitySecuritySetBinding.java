/*
 * Abstract data binding base for the security settings screen. It holds fifteen views from the
 * layout and a SecuritySetViewModel, and leaves setViewModel to a concrete subclass. Passing 5 to
 * ViewDataBinding reserves five observable field slots for change tracking. getViewModel returns
 * whatever mViewModel holds, which is null until something stores a view model there.
 */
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

public abstract class ActivitySecuritySetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView safeSchoolImage;

  @NonNull
  public final ApngImage checkGif;

  @NonNull
  public final RelativeLayout closeTimeLayout;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout destroyPasswordLayout;

  @NonNull
  public final RelativeLayout reportCountLayout;

  @NonNull
  public final TextView tvPwdState;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView destroyPasswordSwitch;

  @NonNull
  public final TextView tvPwdQroblem;

  @NonNull
  public final TextView automaticLogoutSwitch;

  @NonNull
  public final TextView checkText;

  /**
   * Public and not final; nothing here assigns it, so it stays null until a subclass or other code
   * stores a view model.
   */
  public SecuritySetViewModel mViewModel;

  /**
   * The parameter order differs from the field order. Callers must pass views by parameter
   * position, since swapping two TextView arguments still compiles but fills the wrong fields.
   */
  public ActivitySecuritySetBinding(Object _bindingComponent, View _root,
      RelativeLayout destroyPasswordLayout, TextView automaticLogoutSwitch, ApngImage checkGif, TextView checkText,
      RelativeLayout closeTimeLayout, RelativeLayout reportCountLayout, TextView destroyPasswordSwitch,
      AppCompatImageView safeSchoolImage, LinearLayout lockLayout, Switch mSwitch,
      TextView tvChangePwd, TextView tvPwdState, TextView tvPwdQroblem,
      TextView tvRealName, TextView tvTime) {
    // 5 is the number of local observable field slots the binding can register listeners on.
    super(_bindingComponent, _root, 5);
    this.safeSchoolImage = safeSchoolImage;
    this.checkGif = checkGif;
    this.closeTimeLayout = closeTimeLayout;
    this.tvChangePwd = tvChangePwd;
    this.tvRealName = tvRealName;
    this.tvTime = tvTime;
    this.destroyPasswordLayout = destroyPasswordLayout;
    this.reportCountLayout = reportCountLayout;
    this.tvPwdState = tvPwdState;
    this.mSwitch = mSwitch;
    this.lockLayout = lockLayout;
    this.destroyPasswordSwitch = destroyPasswordSwitch;
    this.tvPwdQroblem = tvPwdQroblem;
    this.automaticLogoutSwitch = automaticLogoutSwitch;
    this.checkText = checkText;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is applied; getViewModel below
   * only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable SecuritySetViewModel viewModel);

  @Nullable
  public SecuritySetViewModel getViewModel() {
    return mViewModel;
  }
}
