/*
 * Inflates a LinearLayout-rooted layout into a parent and binds an ImageView, two TabLayouts and a
 * ViewPager2 by id. The only public entry is inflate, which always attaches the root to the given
 * parent. The private bind uses a labelled block to stop at the first missing view and report its
 * id.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cydario.me.R;

public final class MeSelectCouponLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  public MeSelectCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingImage, @NonNull TabLayout tabLayout, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.settingImage = settingImage;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeSelectCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflates without attaching so the parent's layout params apply, then always adds the root,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.me_select_coupon_layout, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  private static MeSelectCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried; for
    // example, a missing mTabs leaves id set to R.id.mTabs for the message below.
    missingId: {
      id = R.id.ivSet;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mTabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a LinearLayout root.
      return new MeSelectCouponLayoutBinding((LinearLayout) rootView, settingImage, tabLayout,
          tabs, viewPager);
    }
    // Runs only after a break, so id is the first view found missing, in the order ivSet,
    // mTabLayout, mTabs, mViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
