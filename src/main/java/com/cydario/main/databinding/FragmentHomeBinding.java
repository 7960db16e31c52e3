package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.ui.viewmodel.MainViewModel;

/**
 * Base binding for the home layout. It keeps avatarView, bottomLayout and nameText as fields and
 * receives the other views only as constructor arguments.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView nameText;

  @Bindable
  public MainViewModel mViewModel;

  /**
   * The unused view parameters still fix the argument order that the implementation must follow
   * when passing its bindings array entries.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBarLayout, AppCompatImageView avatarView, HeadImageView avatarImgView,
      RelativeLayout bottomLayout, RelativeLayout contentLayout, TextView iconText,
      TextView nameText, TextView onlineState, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.bottomLayout = bottomLayout;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
