/*
 * Holds the views of the coupon list bottom bar layout, built in one step by inflate. inflate
 * creates a detached root, looks up ten required child views by id in a fixed order, and passes
 * them with the root to the constructor, whose final fields stay fixed afterwards. The first
 * lookup that comes back null ends the search and turns into a NullPointerException naming that
 * resource, so a binding is only returned when all ten views were found.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.me.R;

public final class LiangCouponListBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout groupActiceLayout;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final CheckBox tvAll;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumInfo;

  @NonNull
  public final TextView tvUse;

  public LiangCouponListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull FrameLayout groupActiceLayout,
      @NonNull LinearLayout layoutSelect, @NonNull CheckBox tvAll, @NonNull TextView tvBatch,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvNum,
      @NonNull TextView tvNumInfo, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.groupActiceLayout = groupActiceLayout;
    this.layoutSelect = layoutSelect;
    this.tvAll = tvAll;
    this.tvBatch = tvBatch;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvNum = tvNum;
    this.tvNumInfo = tvNumInfo;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiangCouponListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is attached to nothing and gets no layout params from a parent,
    // so the caller adds getRoot() to a container itself.
    View root = inflater.inflate(R.layout.liang_coupon_list_bottom, null, false);
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; if
    // bottomLayout and groupActiceLayout exist but layoutSelect does not, the message names
    // layoutSelect.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(root, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.groupActiceLayout;
      FrameLayout groupActiceLayout = ViewBindings.findChildViewById(root, id);
      if (groupActiceLayout == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(root, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tvAll;
      CheckBox tvAll = ViewBindings.findChildViewById(root, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextView tvBatch = ViewBindings.findChildViewById(root, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(root, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(root, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumInfo;
      TextView tvNumInfo = ViewBindings.findChildViewById(root, id);
      if (tvNumInfo == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(root, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LiangCouponListBottomBinding((LinearLayout) root, bottomLayout, groupActiceLayout,
          layoutSelect, tvAll, tvBatch, tvCancel, tvDelete, tvNum, tvNumInfo, tvUse);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
