/*
 * Abstract data-binding base that holds seven views from its layout plus a bindable
 * UserInfoViewModel. It leaves setViewModel to a subclass.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final View spanView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @Bindable
  public UserInfoViewModel mViewModel;

  /**
   * The 5 passed to ViewDataBinding is the number of observable field slots reserved for this
   * binding. spanView is typed only as View.
   */
  public ActivityEditUserInfoBinding(Object _bindingComponent, View _root,
      LinearLayout contentLayout, EditText etInput, ImageView ivClear, ImageView ivEmoji, View spanView,
      TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, 5);
    this.contentLayout = contentLayout;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivEmoji = ivEmoji;
    this.spanView = spanView;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  /**
   * Takes a nullable view model.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  /**
   * Returns mViewModel as it stands, which is null before any assignment.
   */
  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }
}
