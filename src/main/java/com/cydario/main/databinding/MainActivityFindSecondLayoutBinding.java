/*
 * Binds main_activity_find_second_layout, whose FrameLayout root wraps a single FrameLayout with
 * the id fragment_container. inflate creates the tree and passes the root to bind, which looks up
 * the container and stores both frames; getRoot returns the outer one.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_find_second_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityFindSecondLayoutBinding implements ViewBinding {
    public final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout fragmentContainer;

    public static MainActivityFindSecondLayoutBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout parameters from the XML are left unresolved.
        return inflate(inflater, null, false);
    }

    public static MainActivityFindSecondLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done afterwards by addView, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.main_activity_find_second_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityFindSecondLayoutBinding bind(View rootView) {
        int id;
        id = R.id.fragment_container;
        android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        // A layout without fragment_container fails here, with that id's resource name in the
        // message.
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must itself be a FrameLayout.
        return new MainActivityFindSecondLayoutBinding((android.widget.FrameLayout) rootView, fragmentContainer);
    }

    public MainActivityFindSecondLayoutBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
