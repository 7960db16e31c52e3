package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.ui.viewmodule.UserLevelViewModel;

/**
 * Base binding of the level detail screen (activity_user_level_detail): the views the screen and
 * ActivityUserLevelDetailBindingImpl read, in the order the implementation passes them, and the
 * bound view model.
 */
public abstract class ActivityUserLevelDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final HeadImageView ivHead;

  @NonNull
  public final AppCompatImageView mainBack;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llLevelInfo;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvLevelType;

  @NonNull
  public final RecyclerView rvBlackTime;

  @NonNull
  public final NameStyleTextView tvAccount;

  @NonNull
  public final TextView tvCardLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvLevelFirst;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  @NonNull
  public final AppCompatTextView tvShareUp;

  @NonNull
  public final TextView tvTodayExp;

  @NonNull
  public final ProgressBar tvLevelValueThird;

  @Bindable
  protected UserLevelViewModel viewModel;

  protected ActivityUserLevelDetailBinding(Object _bindingComponent, View _root,
      TextView mTvTitle, HeadImageView ivHead, AppCompatImageView mainBack, LinearLayout llLevel, LinearLayout llLevelInfo, RecyclerView rvLevel, RecyclerView rvLevelType, RecyclerView rvBlackTime, NameStyleTextView tvAccount, TextView tvCardLevel, TextView tvLevel, TextView tvLevel1, TextView tvMultiple, TextView tvLevelFirst, TextView tvLevelTitle, TextView tvName, TextView tvNickName, TextView tvOnlineTime, TextView tvShare, AppCompatTextView tvBarTitle, AppCompatTextView tvShareUp, TextView tvTodayExp, ProgressBar tvLevelValueThird) {
    // 7 LiveData slots of the view model that the implementation observes.
    super(_bindingComponent, _root, 7);
    this.mTvTitle = mTvTitle;
    this.ivHead = ivHead;
    this.mainBack = mainBack;
    this.llLevel = llLevel;
    this.llLevelInfo = llLevelInfo;
    this.rvLevel = rvLevel;
    this.rvLevelType = rvLevelType;
    this.rvBlackTime = rvBlackTime;
    this.tvAccount = tvAccount;
    this.tvCardLevel = tvCardLevel;
    this.tvLevel = tvLevel;
    this.tvLevel1 = tvLevel1;
    this.tvMultiple = tvMultiple;
    this.tvLevelFirst = tvLevelFirst;
    this.tvLevelTitle = tvLevelTitle;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvOnlineTime = tvOnlineTime;
    this.tvShare = tvShare;
    this.tvBarTitle = tvBarTitle;
    this.tvShareUp = tvShareUp;
    this.tvTodayExp = tvTodayExp;
    this.tvLevelValueThird = tvLevelValueThird;
  }

  public abstract void setViewModel(@Nullable UserLevelViewModel viewModel);

  @Nullable
  public UserLevelViewModel getViewModel() {
    return viewModel;
  }
}
