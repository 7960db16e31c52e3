/*
 * Inflates the privilege detail screen's layout with no parent and wraps its LinearLayout root and
 * four child views in a binding whose fields hold them directly. The only entry point is inflate.
 * It checks eight child ids in a fixed order and throws a NullPointerException naming the first
 * one that is absent. The title-bar views it checks are not stored, and getRoot returns the root
 * for the caller to attach.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cydario.me.R;

public final class ActivityPrivilegeDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView tvOpen;

  /**
   * The constructor stores the views as given and does no lookup of its own; inflate is the only
   * code shown that checks them before calling it.
   */
  public ActivityPrivilegeDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout rightLayout, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.viewPager = viewPager;
    this.rightLayout = rightLayout;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no container layout params are applied and
    // nothing is attached, so the caller must add getRoot itself.
    View rootView = inflater.inflate(R.layout.activity_privilege_detail_layout, null, false);
    // Every required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup assigns id before its null check, so a break leaves id holding the failed id for
    // the message after the block; reaching the return means all eight views were found.
    missingId: {
      id = R.id.iv_title_back;
      AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_title_back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with a ClassCastException.
      return new ActivityPrivilegeDetailLayoutBinding((LinearLayout) rootView, backLayout,
          viewPager, rightLayout, tvOpen);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
