/*
 * Abstract binding for a group-list screen, holding the search bar, the tabs, the pager and a
 * selection list with its RecyclerView, plus the view model. The constructor stores mTabLayout and
 * mViewPager twice, also as tabLayout and viewPager, so both names refer to the same objects.
 * setViewModel forwards to the abstract setVmodel, which the subclass implements to store the
 * model and request a rebind. getViewModel then returns that stored field.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cydario.main.ui.viewmodel.team.GroupListViewModel;

public abstract class ActivityGroupListBinding extends ViewDataBinding {
  /**
   * Stays null until setVmodel stores a model.
   */
  public GroupListViewModel mViewModel;

  @NonNull
  public final FrameLayout mFlSearchLayout;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final RecyclerView selectRecyclerView;

  /** The tabs and pages under the names GroupListActivity reads. */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityGroupListBinding(Object _bindingComponent, View _root,
      FrameLayout mFlSearchLayout, TabLayout mTabLayout, ViewPager2 mViewPager,
      LinearLayout selectLayout, RecyclerView selectRecyclerView) {
    // Passing 0 reserves no observable slots, since nothing in this binding registers LiveData or
    // observable fields.
    super(_bindingComponent, _root, 0);
    this.mFlSearchLayout = mFlSearchLayout;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.selectLayout = selectLayout;
    this.selectRecyclerView = selectRecyclerView;
    this.tabLayout = mTabLayout;
    this.viewPager = mViewPager;
  }

  /** The view model as GroupListActivity sets and reads it (the variable named vmodel). */
  public void setViewModel(@Nullable GroupListViewModel viewModel) {
    setVmodel(viewModel);
  }

  @Nullable
  public GroupListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVmodel(@Nullable GroupListViewModel vmodel);
}
