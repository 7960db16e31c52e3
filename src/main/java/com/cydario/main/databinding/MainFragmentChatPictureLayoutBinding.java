/*
 * Binds the chat picture layout. Its single RecyclerView is inflated, optionally added to a
 * parent, and exposed through both list fields.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;

public final class MainFragmentChatPictureLayoutBinding implements ViewBinding {

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final RecyclerView previewList;

  public MainFragmentChatPictureLayoutBinding(@NonNull RecyclerView pictureList,
      @NonNull RecyclerView previewList) {
    this.pictureList = pictureList;
    this.previewList = previewList;
  }

  /**
   * Returns pictureList, which is the same object as previewList when built through bind.
   */
  @Override
  public final View getRoot() {
    return pictureList;
  }

  @NonNull
  public static MainFragmentChatPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only on request. parent may therefore be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.main_fragment_chat_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The layout is one RecyclerView: it is both the root and previewList. */
  @NonNull
  public static MainFragmentChatPictureLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;
    return new MainFragmentChatPictureLayoutBinding(list, list);
  }
}
