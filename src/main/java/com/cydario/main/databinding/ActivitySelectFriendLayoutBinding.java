/*
 * Holds final references to seventeen views of the layout plus a FriendsViewModel variable. A
 * concrete subclass resolves the views and passes them to the constructor in its parameter order.
 * It also implements setViewModel, and getViewModel reads the stored field back.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * Base binding for the select-friend layout (the friend picker). It keeps the view references its
 * screen reads and a FriendsViewModel variable whose binding logic is supplied by a subclass
 * through setViewModel.
 */
public abstract class ActivitySelectFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final HeadImageView ivFilter;

  @NonNull
  public final HeadImageView ivGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final LinearLayout selectGroup;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final TextView tvSearchLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvFitter;

  @Bindable
  protected FriendsViewModel mViewModel;

  /**
   * The constructor only stores references. Argument order must match the parameter list exactly:
   * two RecyclerViews, several TextViews and two LinearLayouts share types, so a swapped pair
   * still compiles.
   */
  protected ActivitySelectFriendLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout searchLayout, ClearEditText etSearch, HeadImageView ivFilter, HeadImageView ivGroup, RecyclerView recyclerView, TextView tvGroup, RecyclerView selectRecyclerView, SideBar sideBar, TextView tvLetter, LinearLayout selectGroup, TextView tvCount, LinearLayout selectLayout, TextView tvNext, AppCompatTextView tvRight, TextView tvSearchLabel, AppCompatTextView tvTitle, TextView tvFitter) {
    // The 1 reserves one observed-field slot for change tracking (the search words).
    super(_bindingComponent, _root, 1);
    this.searchLayout = searchLayout;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.ivGroup = ivGroup;
    this.recyclerView = recyclerView;
    this.tvGroup = tvGroup;
    this.selectRecyclerView = selectRecyclerView;
    this.sideBar = sideBar;
    this.tvLetter = tvLetter;
    this.selectGroup = selectGroup;
    this.tvCount = tvCount;
    this.selectLayout = selectLayout;
    this.tvNext = tvNext;
    this.tvRight = tvRight;
    this.tvSearchLabel = tvSearchLabel;
    this.tvTitle = tvTitle;
    this.tvFitter = tvFitter;
  }

  /**
   * Implemented by the subclass; this base class never assigns mViewModel itself.
   */
  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

  @Nullable
  public FriendsViewModel getViewModel() {
    return mViewModel;
  }
}
