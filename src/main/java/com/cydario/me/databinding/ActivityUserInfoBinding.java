package com.cydario.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;
import com.velretia.socket.xmpp.db.model.User;

/**
 * Base binding of the profile screen (activity_user_info): the views the screen and
 * ActivityUserInfoBindingImpl read, in the order the implementation passes them, and the bound
 * user and view model.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final HeadImageView head;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView mLabelsView;

  @NonNull
  public final Switch rlMineIp;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvBrith;

  @NonNull
  public final TextView tvDressUp;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final HioImageView userInfoBg;

  @Bindable
  protected User user;

  @Bindable
  protected UserInfoViewModel viewModel;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root,
      LinearLayout addressLayout, HeadImageView head, ImageView ivEmoji, TextView mLabelsView,
      Switch rlMineIp, TextView tvAccount, TextView tvExp, TextView tvBrith, TextView tvDressUp,
      TextView tvBirthday, TextView nickName, TextView signTitle, TextView tvChannel,
      HioImageView userInfoBg) {
    // 4 LiveData slots: the view model's sex, ipAddress, isApplyAvatar and address.
    super(_bindingComponent, _root, 4);
    this.addressLayout = addressLayout;
    this.head = head;
    this.ivEmoji = ivEmoji;
    this.mLabelsView = mLabelsView;
    this.rlMineIp = rlMineIp;
    this.tvAccount = tvAccount;
    this.tvExp = tvExp;
    this.tvBrith = tvBrith;
    this.tvDressUp = tvDressUp;
    this.tvBirthday = tvBirthday;
    this.nickName = nickName;
    this.signTitle = signTitle;
    this.tvChannel = tvChannel;
    this.userInfoBg = userInfoBg;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return user;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return viewModel;
  }
}
