/*
 * Declares the views and the P2PSettingModel slot for a layout holding two HeadImageViews, a
 * SeekBar and two TextViews. A subclass passes the located views into the constructor and
 * implements setViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

public abstract class ActivityP2pSettingBinding extends ViewDataBinding {
  /**
   * Public and without a getter, unlike the near-detail base; it holds null until something
   * assigns it.
   */
  public P2PSettingModel mViewModel;

  public final HeadImageView friendHeadImageView;

  public final HeadImageView myHeadImageView;

  public final SeekBar seekBar;

  public final TextView nameTextView;

  public final TextView tipTextView;

  public ActivityP2pSettingBinding(Object _bindingComponent, View _root,
      HeadImageView friendHeadImageView, HeadImageView myHeadImageView, SeekBar seekBar,
      TextView nameTextView, TextView tipTextView) {
    // 11 is the number of observable slots a subclass may register with this base.
    super(_bindingComponent, _root, 11);
    this.friendHeadImageView = friendHeadImageView;
    this.myHeadImageView = myHeadImageView;
    this.seekBar = seekBar;
    this.nameTextView = nameTextView;
    this.tipTextView = tipTextView;
  }

  public abstract void setViewModel(P2PSettingModel viewModel);
}
