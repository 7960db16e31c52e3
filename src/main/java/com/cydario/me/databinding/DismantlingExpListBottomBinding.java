package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root row and the single text view for this footer.
 */
public final class DismantlingExpListBottomBinding
  implements ViewBinding
{
  public final TextView expText;
  public final LinearLayout rootView;
  
  public DismantlingExpListBottomBinding(LinearLayout paramLinearLayout, TextView paramTextView)
  {
    this.rootView = paramLinearLayout;
    this.expText = paramTextView;
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
