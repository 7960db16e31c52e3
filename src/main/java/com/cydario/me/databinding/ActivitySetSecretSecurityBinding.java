/*
 * Looks up the one required LinearLayout inside an inflated scrolling layout and keeps it together
 * with the root. inflate creates the views and hands them to bind, which throws at once if that
 * view is absent.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_set_secret_security.xml: the views its screen reads, by their ids.
 */
public final class ActivitySetSecretSecurityBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final LinearLayout contentLayout;

    public static ActivitySetSecretSecurityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivitySetSecretSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params, then adds the view
        // itself. Passing attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_set_secret_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetSecretSecurityBinding bind(View rootView) {
        int id;
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must be a NestedScrollView, or this cast throws ClassCastException.
        return new ActivitySetSecretSecurityBinding((NestedScrollView) rootView, contentLayout);
    }

    public ActivitySetSecretSecurityBinding(NestedScrollView rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
