package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root row and the count text; getRoot returns the row.
 */
public final class FooterVipCountSelectLayoutBinding
  implements ViewBinding
{
  public final TextView countText;
  public final LinearLayout rootView;
  
  public FooterVipCountSelectLayoutBinding(LinearLayout paramLinearLayout, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    this.rootView = paramLinearLayout;
    this.countText = paramTextView;
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
