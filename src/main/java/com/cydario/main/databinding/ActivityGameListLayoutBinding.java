/*
 * View binding for a layout whose root is a NestedScrollView holding a banner image and a
 * RecyclerView. inflate always inflates unattached and adds the root to the parent itself when
 * asked. bind then looks up both children by id and wraps them, with the root, in a new instance.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.tri.loader.HioImageView;

public final class ActivityGameListLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final HioImageView ivBanner;

  @NonNull
  public final RecyclerView mRecyclerView;

    public static ActivityGameListLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameListLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand means bind always receives the layout's
        // own root. With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(com.cydario.main.R.layout.activity_game_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's NestedScrollView, or the final cast throws ClassCastException;
     * a missing child throws NullPointerException naming its resource id.
     */
    public static ActivityGameListLayoutBinding bind(View rootView) {
        HioImageView ivBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.ivBanner);
        if (ivBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.ivBanner)));
        }
        RecyclerView mRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.mRecyclerView);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.mRecyclerView)));
        }
        return new ActivityGameListLayoutBinding((NestedScrollView) rootView, ivBanner, mRecyclerView);
    }


  public ActivityGameListLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull HioImageView ivBanner, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
