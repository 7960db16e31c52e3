package com.cydario.me.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;

/**
 * Keeps two refresh-layout references: rootView, which getRoot returns, and secondRefreshLayout,
 * held as a separate field.
 */
public final class FragmnetDressupLayoutBinding
  implements ViewBinding
{
  public final RecyclerView contentList;
  public final ZMSmartRefreshLayout rootView;
  public final ZMSmartRefreshLayout secondRefreshLayout;
  
  public FragmnetDressupLayoutBinding(ZMSmartRefreshLayout paramZMSmartRefreshLayout1, RecyclerView paramRecyclerView, ZMSmartRefreshLayout paramZMSmartRefreshLayout2)
  {
    this.rootView = paramZMSmartRefreshLayout1;
    this.contentList = paramRecyclerView;
    this.secondRefreshLayout = paramZMSmartRefreshLayout2;
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
