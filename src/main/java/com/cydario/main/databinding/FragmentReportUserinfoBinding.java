/*
 * Wraps the inflated fragment_report_userinfo view tree and looks up rootLayout inside it when
 * constructed.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;

/**
 * View binding of fragment_report_userinfo.xml: its root LinearLayout and the included member
 * info block (rootLayout).
 */
public final class FragmentReportUserinfoBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout rootLayout;

  public FragmentReportUserinfoBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // rootLayout is null when no view with that id exists under the root.
    this.rootLayout = rootView.findViewById(R.id.rootLayout);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentReportUserinfoBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent; the layout's root must be a LinearLayout or the cast throws.
    return new FragmentReportUserinfoBinding((LinearLayout) inflater.inflate(R.layout.fragment_report_userinfo, null, false));
  }
}
