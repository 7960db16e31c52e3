package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * Base binding for the select-friend layout. It keeps fixed view references and a FriendsViewModel
 * variable whose binding logic is supplied by a subclass through setViewModel.
 */
public abstract class ActivitySelectFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final HeadImageView leftHeadImage;

  @NonNull
  public final HeadImageView rightHeadImage;

  @NonNull
  public final RecyclerView friendRecycler;

  @NonNull
  public final TextView sideTipText;

  @NonNull
  public final RecyclerView teamRecycler;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView emptyTipText;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This class never assigns the field, so it stays null until something else sets it.
   */
  public FriendsViewModel mViewModel;

  public ActivitySelectFriendLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout rootLayout, ClearEditText searchEdit, HeadImageView leftHeadImage,
      HeadImageView rightHeadImage, RecyclerView friendRecycler, TextView sideTipText,
      RecyclerView teamRecycler, SideBar sideBar, TextView emptyTipText, LinearLayout groupLayout,
      TextView groupText, LinearLayout selectedLayout, TextView selectedText,
      AppCompatTextView confirmText, TextView cancelText, AppCompatTextView titleText) {
    // The 1 reserves one observed-field slot for change tracking. A subclass that registers more
    // observables needs a larger count.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.searchEdit = searchEdit;
    this.leftHeadImage = leftHeadImage;
    this.rightHeadImage = rightHeadImage;
    this.friendRecycler = friendRecycler;
    this.sideTipText = sideTipText;
    this.teamRecycler = teamRecycler;
    this.sideBar = sideBar;
    this.emptyTipText = emptyTipText;
    this.groupLayout = groupLayout;
    this.groupText = groupText;
    this.selectedLayout = selectedLayout;
    this.selectedText = selectedText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  /**
   * A subclass must implement this, and the annotation allows null.
   */
  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);
}
