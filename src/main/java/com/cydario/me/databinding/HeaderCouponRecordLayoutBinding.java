package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root row plus the title and value text views for this header.
 */
public final class HeaderCouponRecordLayoutBinding
  implements ViewBinding
{
  public final LinearLayout rootView;
  public final TextView titleText;
  public final TextView valueText;
  
  public HeaderCouponRecordLayoutBinding(LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2)
  {
    this.rootView = paramLinearLayout;
    this.titleText = paramTextView1;
    this.valueText = paramTextView2;
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
