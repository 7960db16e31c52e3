package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.me.R;

public final class ActivityAddMyVaildWayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAddMyVaildWayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This adds the inflated root to parent itself, so each call attaches one more copy. The layout
   * root must be a LinearLayout for the cast below to succeed.
   */
  @NonNull
  public static ActivityAddMyVaildWayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull LinearLayout parent) {
    View root = inflater.inflate(R.layout.activity_add_my_vaild_way, parent, false);
    parent.addView(root);
    int id;
    // The labelled block lets a missing view break out to the throw below, with id still holding
    // the view that was not found.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAddMyVaildWayBinding((LinearLayout) root, recyclerView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
