package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding holding the root LinearLayout, a TabLayout and a ViewPager2. Only its constructor
 * fills them.
 */
public final class ActivityMyIntegralLayoutBinding implements ViewBinding {
  public final LinearLayout root;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public ActivityMyIntegralLayoutBinding(LinearLayout root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
