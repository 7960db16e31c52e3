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

/**
 * Base for the nearby detail screen's binding. The implementing subclass fills every view field
 * from the inflated layout, and the fields keep those views for the binding's lifetime.
 */
public abstract class ActivityNearDetailBinding extends ViewDataBinding {
  /**
   * Set by setViewModel. While it is null, the bindings fall back to default values.
   */
  public NearbyViewModel mViewModel;

  public final LinearLayout addressLayout;

  public final TextView tvAddFriend;

  public final LinearLayout earningLayout;

  public final LinearLayout heightLayout;

  public final AppBarLayout mAppBarLayout;

  public final CoordinatorLayout mainContent;

  public final RecyclerView mLevelRcv;

  public final RecyclerView mRecyclerView;

  public final XBanner mXBanner;

  public final Toolbar toolbar;

  public final CheckBox tvGender;

  public final NameStyleTextView tvIconName;

  public final TextView levelTextView;

  public final TextView nicknameTextView;

  public final TextView titleTextView;

  /**
   * Views arrive in this fixed order. The subclass passes them by index from its mapped bindings
   * array, so reordering these parameters must be mirrored there.
   */
  public ActivityNearDetailBinding(Object _bindingComponent, View _root,
      LinearLayout addressLayout, TextView tvAddFriend, LinearLayout earningLayout,
      LinearLayout heightLayout, AppBarLayout mAppBarLayout, CoordinatorLayout mainContent,
      RecyclerView mLevelRcv, RecyclerView mRecyclerView, XBanner mXBanner, Toolbar toolbar,
      CheckBox tvGender, NameStyleTextView tvIconName, TextView levelTextView, TextView nicknameTextView,
      TextView titleTextView) {
    // 13 is the number of observable slots. The subclass registers its LiveData at local ids 0 to
    // 12, so adding one more raises this count.
    super(_bindingComponent, _root, 13);
    this.addressLayout = addressLayout;
    this.tvAddFriend = tvAddFriend;
    this.earningLayout = earningLayout;
    this.heightLayout = heightLayout;
    this.mAppBarLayout = mAppBarLayout;
    this.mainContent = mainContent;
    this.mLevelRcv = mLevelRcv;
    this.mRecyclerView = mRecyclerView;
    this.mXBanner = mXBanner;
    this.toolbar = toolbar;
    this.tvGender = tvGender;
    this.tvIconName = tvIconName;
    this.levelTextView = levelTextView;
    this.nicknameTextView = nicknameTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(NearbyViewModel viewModel);
}
