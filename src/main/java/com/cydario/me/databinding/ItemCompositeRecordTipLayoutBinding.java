package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The whole layout is one TextView, which serves as both the root and the content.
 */
public final class ItemCompositeRecordTipLayoutBinding
  implements ViewBinding
{
  public final TextView rootView;
  
  public ItemCompositeRecordTipLayoutBinding(TextView paramTextView1)
  {
    this.rootView = paramTextView1;
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
