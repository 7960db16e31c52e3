package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

/**
 * Base binding for the team settings layout, as its generated subclass fills it (the views in the
 * order ActivityTeamSettingBindingImpl passes them, 31 observed LiveData slots) and as the screen
 * reads it: ivHead, ivEmoji, tvTeamName, rvMember, sbBurn, and the group number and exit texts
 * under the names TeamSettingActivity uses (tvGroupNo, tvExitTeam).
 */
public abstract class ActivityTeamSettingBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView ivHead;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final AppCompatImageView moreLayout;

  @NonNull
  public final AppCompatImageView backLayout;

  @NonNull
  public final LinearLayout voteRootLayout;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SeekBar sbBurn;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView timingClearText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView teamInfoValueText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final NameStyleTextView tvTeamName;

  /** The group number line: the account text. */
  @NonNull
  public final TextView tvGroupNo;

  /** The leave / dissolve button: the exit text. */
  @NonNull
  public final TextView tvExitTeam;

  /**
   * Set through setModel; may be null, since the setter accepts null.
   */
  @Bindable
  protected TeamSettingModel mModel;

  public ActivityTeamSettingBinding(Object _bindingComponent, View _root, HeadImageView ivHead,
      ImageView ivEmoji, AppCompatImageView moreLayout, AppCompatImageView backLayout,
      LinearLayout voteRootLayout, RecyclerView rvMember, SeekBar sbBurn, TextView accountText,
      TextView timingClearText, TextView exitText, TextView teamInfoValueText,
      TextView memberCountText, NameStyleTextView tvTeamName) {
    super(_bindingComponent, _root, 31);
    this.ivHead = ivHead;
    this.ivEmoji = ivEmoji;
    this.moreLayout = moreLayout;
    this.backLayout = backLayout;
    this.voteRootLayout = voteRootLayout;
    this.rvMember = rvMember;
    this.sbBurn = sbBurn;
    this.accountText = accountText;
    this.timingClearText = timingClearText;
    this.exitText = exitText;
    this.teamInfoValueText = teamInfoValueText;
    this.memberCountText = memberCountText;
    this.tvTeamName = tvTeamName;
    this.tvGroupNo = accountText;
    this.tvExitTeam = exitText;
  }

  public abstract void setModel(@Nullable TeamSettingModel model);

  @Nullable
  public TeamSettingModel getModel() {
    return mModel;
  }
}
