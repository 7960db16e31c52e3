package com.cydario.me.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes the check box first, then the root, then the footer text.
 */
public final class CollectFooterLayoutBinding
  implements ViewBinding
{
  public final TextView footerText;
  public final RelativeLayout rootView;
  public final CheckBox selectCheckBox;
  
  public CollectFooterLayoutBinding(CheckBox paramCheckBox, RelativeLayout paramRelativeLayout, TextView paramTextView)
  {
    this.rootView = paramRelativeLayout;
    this.selectCheckBox = paramCheckBox;
    this.footerText = paramTextView;
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
