package com.cydario.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.SettingPwdViewModel;

/**
 * Base binding of the password screen (activity_setting_pwd): the views the screen and
 * ActivitySettingPwdBindingImpl read, in the order the implementation passes them (the labels are
 * passTitle, tvOkTitle and tvTitleOld in the layout), and the bound view model.
 */
public abstract class ActivitySettingPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final TextView tvNewPwdLabel;

  @NonNull
  public final TextView tvCancelAccountTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvConfirmPwdLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvOldPwdLabel;

  @Bindable
  public SettingPwdViewModel mViewModel;

  protected ActivitySettingPwdBinding(Object _bindingComponent, View _root,
      LinearLayout layoutAccount, EditText etOldPwd, EditText etNewPwd, EditText etConfirmPwd, TextView tvNewPwdLabel, TextView tvCancelAccountTip, TextView tvNext, TextView tvConfirmPwdLabel, TextView tvTip, TextView tvOldPwdLabel) {
    // 9 LiveData slots of the view model that the implementation observes.
    super(_bindingComponent, _root, 9);
    this.layoutAccount = layoutAccount;
    this.etOldPwd = etOldPwd;
    this.etNewPwd = etNewPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.tvNewPwdLabel = tvNewPwdLabel;
    this.tvCancelAccountTip = tvCancelAccountTip;
    this.tvNext = tvNext;
    this.tvConfirmPwdLabel = tvConfirmPwdLabel;
    this.tvTip = tvTip;
    this.tvOldPwdLabel = tvOldPwdLabel;
  }

  public abstract void setViewModel(@Nullable SettingPwdViewModel viewModel);

  @Nullable
  public SettingPwdViewModel getViewModel() {
    return mViewModel;
  }
}
