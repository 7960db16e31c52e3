/*
 * Inflates header_group_friend_layout and keeps its root and its addLayout child. inflate refuses
 * to build the binding when that child is missing.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of header_group_friend_layout.xml: the "add a group" row above the friend groups.
 */
public final class HeaderGroupFriendLayoutBinding implements ViewBinding {
  public final View rootView;
  public final View addLayout;

  public HeaderGroupFriendLayoutBinding(View rootView, View addLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
  }

  public static HeaderGroupFriendLayoutBinding inflate(android.view.LayoutInflater inflater) {
    // Inflated without a parent, so no parent layout params apply to the root.
    View root = inflater.inflate(com.cydario.main.R.layout.header_group_friend_layout, null, false);
    View addLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cydario.main.R.id.addLayout);
    // A missing addLayout throws NullPointerException with the resource name of its id, instead of
    // returning a partial binding.
    if (addLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cydario.main.R.id.addLayout)));
    }
    return new HeaderGroupFriendLayoutBinding(root, addLayout);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
