/*
 * Abstract binding that exposes a list layout's RecyclerView and ZMSmartRefreshLayout as fields,
 * set once by the subclass constructor. The 0 passed to the superclass reserves no observable
 * slots, because the layout watches no values.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;

public abstract class ActivityFindMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMSmartRefreshLayout smartRefreshLayout;

  public ActivityFindMoreBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, ZMSmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }
}
