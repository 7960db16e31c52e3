/*
 * Wraps the inflated fragment_health_layout view tree. inflate builds it with no parent, and the
 * constructor keeps the root and the two text views passed in, then looks up tvClose and tvTip
 * itself.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding that holds the root LinearLayout, its two text views and the tip and close views.
 * All references are fixed at construction.
 */
public final class FragmentHealthLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView contentText;

  public final TextView titleText;

  public final TextView tvClose;

  public final TextView tvTip;

  public FragmentHealthLayoutBinding(LinearLayout rootView, TextView contentText,
      TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    // findViewById returns null when no view has the id, so tvClose and tvTip are null in that
    // case.
    this.tvClose = rootView.findViewById(com.cydario.main.R.id.tvClose);
    this.tvTip = rootView.findViewById(com.cydario.main.R.id.tvTip);
  }

  public static FragmentHealthLayoutBinding inflate(android.view.LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no parent layout params. The cast requires the
    // layout's root to be a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(com.cydario.main.R.layout.fragment_health_layout, null, false);
    return new FragmentHealthLayoutBinding(root, root.findViewById(com.cydario.main.R.id.contentText),
        root.findViewById(com.cydario.main.R.id.titleText));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
