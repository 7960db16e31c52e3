package com.cydario.main.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

/**
 * Base binding for the team settings layout; the generated subclass fills the fields and binds
 * mTeamSettingModel.
 */
public abstract class ActivityTeamSettingBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView headerImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Set through setTeamSettingModel; may be null, since the setter accepts null.
   */
  @Bindable
  public TeamSettingModel mTeamSettingModel;

  /**
   * recycler_goods and recycler_handoverPerson are accepted but kept in no field, so these views
   * can only be reached through the root view.
   */
  public ActivityTeamSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadImageView headerImg, TextView recycler_goods, TextView recycler_handoverPerson,
      RecyclerView recyclerView, SeekBar seekBar, TextView tvName, TextView tvNum, TextView tvTitle,
      TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImg = headerImg;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setTeamSettingModel(@Nullable TeamSettingModel teamSettingModel);
}
