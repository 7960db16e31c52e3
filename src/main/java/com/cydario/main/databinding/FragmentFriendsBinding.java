package com.cydario.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.main.ui.viewmodel.FriendsiewModel;

/**
 * Base binding for the friends layout. It keeps only emptyLayout and addMenuButton as fields, even
 * though the constructor receives more views.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final AppCompatImageView addMenuButton;

  @Bindable
  public FriendsiewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation uses. The extra view
   * parameters are accepted but not stored here.
   */
  public FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyLayout, AppCompatImageView addMenuButton,
      ZMSmartRefreshLayout mSmartRefreshLayout, RecyclerView recyclerView, SideBar sideBar,
      TextView textDialog, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.addMenuButton = addMenuButton;
  }

  public abstract void setViewModel(@Nullable FriendsiewModel viewModel);
}
