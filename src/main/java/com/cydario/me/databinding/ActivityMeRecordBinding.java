/*
 * Holds the tab strip and ViewPager2 of the activity_me_record layout after finding them by id
 * under the inflated root, and throws if either is missing.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cydario.me.R;

public final class ActivityMeRecordBinding implements ViewBinding {
  public final LinearLayout root;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public ActivityMeRecordBinding(LinearLayout root, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  // Inflates without attaching, then always adds the view to the given parent.
  public static ActivityMeRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.activity_me_record, parent, false);
    // parent must be non-null, since addView is called on it whatever the caller wants.
    parent.addView(rootView);
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. The
    // code after the block turns that id into the exception message.
    missingId: {
      id = R.id.mTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root is cast to LinearLayout, so it must be one.
      return new ActivityMeRecordBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
