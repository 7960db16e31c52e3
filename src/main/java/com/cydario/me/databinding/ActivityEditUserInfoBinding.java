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

/**
 * Abstract data binding for the user info layout. A subclass supplies setViewModel and decides
 * when mViewModel changes reach the views.
 */
public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View second;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  @Bindable
  public UserInfoViewModel mViewModel;

  /**
   * The 5 passed to ViewDataBinding is the number of observable field slots reserved for this
   * binding. second is typed only as View.
   */
  public ActivityEditUserInfoBinding(Object _bindingComponent, View _root,
      LinearLayout main, EditText name, ImageView nextImage, ImageView secondImage, View second,
      TextView tvTitleFirst, TextView tvTitleSecond) {
    super(_bindingComponent, _root, 5);
    this.main = main;
    this.name = name;
    this.nextImage = nextImage;
    this.secondImage = secondImage;
    this.second = second;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  /**
   * Implementations should store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }
}
