/*
 * Holds a LinearLayout root and two TextViews passed in by the caller, with no inflate or lookup
 * of its own; getRoot returns the root.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebClienAlayoutBinding
  implements ViewBinding
{
  public final TextView tvItem2;
  public final LinearLayout rootView;
  public final TextView tvItem1;
  
  public ActivityWebClienAlayoutBinding(LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2)
  {
    this.rootView = paramLinearLayout;
    // The second argument becomes tvItem1 and the third becomes tvItem2.
    this.tvItem1 = paramTextView1;
    this.tvItem2 = paramTextView2;
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
