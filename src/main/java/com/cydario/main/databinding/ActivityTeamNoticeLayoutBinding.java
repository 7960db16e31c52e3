/*
 * View binding for activity_team_notice_layout. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and then bind looks up the TabLayout and ViewPager2 by
 * id. A missing view makes bind throw NullPointerException naming the resource, so a layout edit
 * that drops either id fails on the first bind.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cydario.main.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTeamNoticeLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public ActivityTeamNoticeLayoutBinding(LinearLayout rootView,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivityTeamNoticeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_notice_layout, parent, false);
    // Inflating with false and adding afterwards keeps root as the inflated view rather than the
    // parent; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTeamNoticeLayoutBinding bind(View rootView) {
    int id;
    id = R.id.tabLayout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.viewPager;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast to LinearLayout, so the layout's top element must stay one or this throws
    // ClassCastException.
    return new ActivityTeamNoticeLayoutBinding((LinearLayout) rootView, tabLayout, viewPager);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
