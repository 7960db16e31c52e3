package com.cydario.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.me.ui.viewmodule.QRCodeViewModel;

/**
 * Base binding for the QR code screen. It exposes the views and holds the QRCodeViewModel that the
 * implementation reads when it rebinds.
 */
public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView avatarImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView accountView;

  @Bindable
  public QRCodeViewModel mViewModel;

  /**
   * rlCode is accepted to match the layout's view order but is not kept as a field.
   */
  public ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadImageView avatarImage, ImageView qrCodeImage, LinearLayout rlCode,
      LinearLayout saveLayout, TextView infoTextView, TextView saveButton, TextView nickNameView,
      TextView accountView) {
    // _localFieldCount is the number of LiveData slots the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.qrCodeImage = qrCodeImage;
    this.saveLayout = saveLayout;
    this.infoTextView = infoTextView;
    this.saveButton = saveButton;
    this.nickNameView = nickNameView;
    this.accountView = accountView;
  }

  public abstract void setViewModel(@Nullable QRCodeViewModel viewModel);

  @Nullable
  public QRCodeViewModel getViewModel() {
    return mViewModel;
  }
}
