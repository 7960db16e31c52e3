package com.cydario.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the login password check layout. getRoot returns the LinearLayout passed to
 * the constructor.
 */
public final class ActivityVerifiyLoginPwdLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnConfirm;

  public final EditText etPassword;

  public ActivityVerifiyLoginPwdLayoutBinding(LinearLayout rootView,
      AppCompatButton btnConfirm, EditText etPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
