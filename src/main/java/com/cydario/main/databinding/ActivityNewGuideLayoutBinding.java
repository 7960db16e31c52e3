/*
 * Holds the views of the guide layout, a LinearLayout root with one RecyclerView, and builds them
 * either by inflating the layout or by wrapping a root that already exists.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;

public final class ActivityNewGuideLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView guideRecyclerView;

  public ActivityNewGuideLayoutBinding(LinearLayout rootView,
      RecyclerView guideRecyclerView) {
    this.rootView = rootView;
    this.guideRecyclerView = guideRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityNewGuideLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewGuideLayoutBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws; findViewById returns null if the layout
    // has no guideRecyclerView.
    return new ActivityNewGuideLayoutBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.guideRecyclerView));
  }
}
