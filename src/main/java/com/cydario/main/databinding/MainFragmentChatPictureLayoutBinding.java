package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns pictureList. previewList is not the root and is reached only through its own
 * field.
 */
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

  @Override
  public final View getRoot() {
    return pictureList;
  }
}
