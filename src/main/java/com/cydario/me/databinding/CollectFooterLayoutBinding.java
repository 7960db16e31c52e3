/*
 * Inflates collect_footer_layout and wraps its RelativeLayout root, select check box and delete
 * text. inflate always inflates detached, adds the view to the parent only when asked, then hands
 * the root to bind.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CollectFooterLayoutBinding
  implements ViewBinding
{
  public final TextView tvDelete;
  public final RelativeLayout rootView;
  public final CheckBox cbSelect;
  
  /**
   * Argument order differs from field order: the check box comes first and the root second.
   */
  public CollectFooterLayoutBinding(CheckBox paramCheckBox, RelativeLayout paramRelativeLayout, TextView paramTextView)
  {
    this.rootView = paramRelativeLayout;
    this.cbSelect = paramCheckBox;
    this.tvDelete = paramTextView;
  }
  
  public static CollectFooterLayoutBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  public static CollectFooterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(com.cydario.me.R.layout.collect_footer_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollectFooterLayoutBinding bind(View rootView)
  {
    // findViewById yields null for a missing id and that null is stored; a root that is not a
    // RelativeLayout throws ClassCastException.
    return new CollectFooterLayoutBinding((CheckBox) rootView.findViewById(com.cydario.me.R.id.cbSelect), (RelativeLayout) rootView, (TextView) rootView.findViewById(com.cydario.me.R.id.tvDelete));
  }

  public View getRoot()
  {
    return this.rootView;
  }
}
