/*
 * Holds the friends screen's view references for a data binding. The constructor stores the views
 * the subclass passes, gives four of them a second field that points at the same object, and looks
 * up five more under the root. Nothing is observed for changes (local field count 0); the view
 * model lives in the @Bindable mViewModel and is set through the subclass's setViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.main.FiendViewModel;

/**
 * Base binding of fragment_friends.xml: the views FragmentFriendsBindingImpl passes, in its
 * constructor's order, the short names the contacts tab's split-out helpers read (c empty view,
 * f refresh layout, j letter bar, o contact count) and the views SkinStyle colours, found by id.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
  @NonNull public final RelativeLayout titleBar;
  @NonNull public final FrameLayout contentLayout;
  @NonNull public final LinearLayout listLayout;
  @NonNull public final AppCompatImageView addMenuButton;
  @NonNull public final AppCompatImageView ivAddFriend;
  @NonNull public final ZMSmartRefreshLayout mSmartRefreshLayout;
  /**
   * Always the same instance as mSmartRefreshLayout, set once in the constructor. The pairs
   * ivAddFriend/addMenuButton, j/mLetterSideBar, o/mFriendCount and c/emptyLayout follow the same
   * rule.
   */
  @NonNull public final ZMSmartRefreshLayout f;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RelativeLayout searchLayout;
  @NonNull public final LinearLayout mLayout;
  @NonNull public final SideBar mLetterSideBar;
  @NonNull public final SideBar j;
  @NonNull public final TextView mFloatLetterView;
  @NonNull public final RelativeLayout headerLayout;
  @NonNull public final TextView tvTitle;
  @NonNull public final AppCompatTextView mFriendCount;
  @NonNull public final AppCompatTextView o;
  @NonNull public final AppCompatTextView tvSearch;
  /**
   * Not passed in; it is the parent of the view with id tvContent.
   */
  @NonNull public final View emptyLayout;
  @NonNull public final View c;
  @NonNull public final LinearLayout headDetail;
  @NonNull public final LinearLayout llToolbar;
  @NonNull public final LinearLayout search;
  @NonNull public final LinearLayout llSiderbar;

  @Bindable
  public FiendViewModel mViewModel;

  protected FragmentFriendsBinding(Object _bindingComponent, View _root, RelativeLayout titleBar,
      FrameLayout contentLayout, LinearLayout listLayout, AppCompatImageView addMenuButton,
      ZMSmartRefreshLayout mSmartRefreshLayout, RecyclerView recyclerView, RelativeLayout searchLayout,
      LinearLayout mLayout, SideBar mLetterSideBar, TextView mFloatLetterView, RelativeLayout headerLayout,
      TextView tvTitle, AppCompatTextView mFriendCount, AppCompatTextView tvSearch) {
    // A local field count of 0 means this base class observes nothing.
    super(_bindingComponent, _root, 0);
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.addMenuButton = addMenuButton;
    this.ivAddFriend = addMenuButton;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.f = mSmartRefreshLayout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.mLayout = mLayout;
    this.mLetterSideBar = mLetterSideBar;
    this.j = mLetterSideBar;
    this.mFloatLetterView = mFloatLetterView;
    this.headerLayout = headerLayout;
    this.tvTitle = tvTitle;
    this.mFriendCount = mFriendCount;
    this.o = mFriendCount;
    this.tvSearch = tvSearch;
    // The layout must contain a tvContent view, or getParent is called on null. Whatever container
    // holds tvContent is cast to View and used as emptyLayout.
    this.emptyLayout = (View) _root.findViewById(R.id.tvContent).getParent();
    this.c = this.emptyLayout;
    // These are looked up once under the root; since the fields are final, they keep whatever
    // findViewById returned at construction.
    this.headDetail = _root.findViewById(R.id.headDetail);
    this.llToolbar = _root.findViewById(R.id.llToolbar);
    this.search = _root.findViewById(R.id.search);
    this.llSiderbar = _root.findViewById(R.id.llSiderbar);
  }

  @Nullable
  public FiendViewModel getViewModel() {
    // Returns mViewModel as stored, which may be null.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FiendViewModel viewModel);
}
