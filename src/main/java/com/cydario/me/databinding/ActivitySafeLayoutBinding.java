/*
 * View binding for the safe screen, whose FrameLayout root contains a FrameLayout with id
 * fragment_container. Both inflate overloads end in bind, which requires that container. When it
 * is missing, bind throws a NullPointerException naming it; otherwise it keeps both views.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_safe_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivitySafeLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout fragmentContainer;

    public static ActivitySafeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySafeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_safe_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySafeLayoutBinding bind(View rootView) {
        int id;
        id = R.id.fragment_container;
        // Only views below the root are searched, so the root cannot stand in for
        // fragment_container even if it had that id.
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout, or the cast throws a ClassCastException.
        return new ActivitySafeLayoutBinding((FrameLayout) rootView, fragmentContainer);
    }

    public ActivitySafeLayoutBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
