/*
 * Inflates dismantling_svip_list_bottom without a parent and binds its LinearLayout root to two
 * required TextViews, throwing when either id is absent.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.me.R;

public final class DismantlingSvipListBottomBinding
  implements ViewBinding
{
  public final TextView firstText;
  public final LinearLayout rootView;
  public final TextView secondText;
  
  public DismantlingSvipListBottomBinding(LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2)
  {
    this.rootView = paramLinearLayout;
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
  }
  
  public static DismantlingSvipListBottomBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // No parent is given, so the inflated view is the layout root and is never attached.
    View paramView = paramLayoutInflater.inflate(R.layout.dismantling_svip_list_bottom, null, false);
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException first.
    LinearLayout localLinearLayout = (LinearLayout)paramView;
    // i keeps the id of the last lookup tried, so the exception names the first missing view: if
    // tvDismantling3 is found but tvDismantling5 is not, i holds the id of tvDismantling5.
    int i = R.id.tvDismantling3;
    TextView localTextView = (TextView)ViewBindings.findChildViewById(paramView, i);
    if (localTextView != null)
    {
      i = R.id.tvDismantling5;
      TextView localTextView2 = (TextView)ViewBindings.findChildViewById(paramView, i);
      if (localTextView2 != null) {
        // tvDismantling3 becomes firstText and tvDismantling5 becomes secondText.
        return new DismantlingSvipListBottomBinding(localLinearLayout, localTextView, localTextView2);
      }
    }
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public View getRoot()
  {
    return this.rootView;
  }
}
