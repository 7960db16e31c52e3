package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;

/**
 * Root and refreshLayout share the same type; the constructor does not require them to be the same
 * instance.
 */
public final class MeFragmentGrouAssitantListLayoutBinding implements ViewBinding {
  @NonNull
  public final ZMSmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMSmartRefreshLayout refreshLayout;

  /**
   * Stores all three views unchanged; none may be null.
   */
  public MeFragmentGrouAssitantListLayoutBinding(@NonNull ZMSmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ZMSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
