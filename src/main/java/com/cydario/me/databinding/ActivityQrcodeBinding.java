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
  public final HeadImageView headImage;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout rlCode;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final TextView accountTextView;

  @Bindable
  public QRCodeViewModel mViewModel;

  /**
   * The views in the order the implementation passes them: avatar, QR image, the card saved as a
   * picture (rl_code), the save row and the four bound texts.
   */
  public ActivityQrcodeBinding(Object _bindingComponent, View _root,
      HeadImageView headImage, ImageView ivQrCode, LinearLayout rlCode, LinearLayout saveLayout,
      TextView infoTextView, TextView saveTextView, TextView nickNameTextView,
      TextView accountTextView) {
    // 4 is the number of LiveData slots the subclass observes.
    super(_bindingComponent, _root, 4);
    this.headImage = headImage;
    this.ivQrCode = ivQrCode;
    this.rlCode = rlCode;
    this.saveLayout = saveLayout;
    this.infoTextView = infoTextView;
    this.saveTextView = saveTextView;
    this.nickNameTextView = nickNameTextView;
    this.accountTextView = accountTextView;
  }

  public abstract void setViewModel(@Nullable QRCodeViewModel viewModel);

  @Nullable
  public QRCodeViewModel getViewModel() {
    return mViewModel;
  }
}
