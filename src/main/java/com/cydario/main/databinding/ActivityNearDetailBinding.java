/*
 * Declares the views and the view-model slot that the near-detail screen binding shares with its
 * subclass. The subclass receives each view already located in the inflated layout and passes it
 * to the constructor, which stores it in a final public field so callers can use the view without
 * looking it up. mViewModel starts as null and keeps that value until the subclass's setViewModel
 * assigns it. getViewModel returns whatever was last assigned.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.ui.viewmodel.near.NearbyViewModel;

public abstract class ActivityNearDetailBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can assign it in setViewModel and read it while
   * binding; getViewModel returns it.
   */
  protected NearbyViewModel mViewModel;

  public final LinearLayout addressLayout;

  public final TextView friendView;

  public final LinearLayout earningLayout;

  public final LinearLayout heightLayout;

  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout rootLayout;

  public final RecyclerView mLevelRcv;

  public final RecyclerView recyclerView;

  public final XBanner banner;

  public final Toolbar toolbar;

  public final CheckBox genderCheckBox;

  public final NameStyleTextView tvIconName;

  public final TextView levelTextView;

  public final TextView nicknameTextView;

  public final TextView titleTextView;

  public ActivityNearDetailBinding(Object _bindingComponent, View _root,
      LinearLayout addressLayout, TextView friendView, LinearLayout earningLayout,
      LinearLayout heightLayout, AppBarLayout appBarLayout, CoordinatorLayout rootLayout,
      RecyclerView mLevelRcv, RecyclerView recyclerView, XBanner banner, Toolbar toolbar,
      CheckBox genderCheckBox, NameStyleTextView tvIconName, TextView levelTextView, TextView nicknameTextView,
      TextView titleTextView) {
    // The 13 passed to ViewDataBinding is the number of observable slots the subclass may
    // register, matching the thirteen LiveData cases handled in its onFieldChange.
    super(_bindingComponent, _root, 13);
    this.addressLayout = addressLayout;
    this.friendView = friendView;
    this.earningLayout = earningLayout;
    this.heightLayout = heightLayout;
    this.appBarLayout = appBarLayout;
    this.rootLayout = rootLayout;
    this.mLevelRcv = mLevelRcv;
    this.recyclerView = recyclerView;
    this.banner = banner;
    this.toolbar = toolbar;
    this.genderCheckBox = genderCheckBox;
    this.tvIconName = tvIconName;
    this.levelTextView = levelTextView;
    this.nicknameTextView = nicknameTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(NearbyViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public NearbyViewModel getViewModel() {
    return mViewModel;
  }
}
