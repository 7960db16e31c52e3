/*
 * Holds the home screen's view references for a data binding. The constructor stores the eleven
 * views and the nested header binding that the subclass passes, then fills six more fields from
 * the root. The root itself is cast and kept as rootLayout, so the layout's root must be a
 * LinearLayout. Nothing is observed (local field count 0); the view model sits in the @Bindable
 * mViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.main.HomeViewModel;

/**
 * Base binding for the home layout: the views FragmentHomeBindingImpl passes in the order of its
 * constructor call, and the few more (root, body, title texts, guide anchor) that HomeFragment and
 * SkinStyle read, found by id under the root.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * This is a nested binding for the header, not a view; the header's own views are reached
   * through it.
   */
  @NonNull
  public final HomeHeaderLayoutBinding headerLayout;

  @NonNull
  public final CoordinatorLayout homeLayout;

  @NonNull
  public final AppCompatImageView addMenuButton;

  @NonNull
  public final HeadImageView ivMeHead;

  @NonNull
  public final ImageView ivMeEmoji;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final RelativeLayout leftMenuLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flBodyAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View guideAnchor;

  @Bindable
  public HomeViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout contentLayout,
      HomeHeaderLayoutBinding headerLayout, CoordinatorLayout homeLayout, AppCompatImageView addMenuButton,
      HeadImageView ivMeHead, ImageView ivMeEmoji, RelativeLayout titleBar, TextView tvConnecting,
      TextView tvOnlineStatus, TextView tvNickName, RelativeLayout leftMenuLayout) {
    // A local field count of 0 means this base class observes nothing.
    super(_bindingComponent, _root, 0);
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.homeLayout = homeLayout;
    this.addMenuButton = addMenuButton;
    this.ivMeHead = ivMeHead;
    this.ivMeEmoji = ivMeEmoji;
    this.titleBar = titleBar;
    this.tvConnecting = tvConnecting;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvNickName = tvNickName;
    this.leftMenuLayout = leftMenuLayout;
    // This is a cast, not a lookup: a root of any other type throws ClassCastException while the
    // binding is being built.
    this.rootLayout = (LinearLayout) _root;
    // These are looked up once under the root at construction; since the fields are final, they
    // keep whatever findViewById returned then.
    this.flBodyAll = _root.findViewById(R.id.flBodyAll);
    this.tvTitle = _root.findViewById(R.id.tvTitle);
    this.tvSubTitle = _root.findViewById(R.id.tvSubTitle);
    this.tvTip = _root.findViewById(R.id.tvTip);
    this.guideAnchor = _root.findViewById(R.id.guideAnchor);
  }

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns mViewModel as stored, which may be null.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
