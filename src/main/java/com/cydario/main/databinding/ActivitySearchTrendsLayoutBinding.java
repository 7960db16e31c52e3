/*
 * Wraps activity_search_trends_layout for view binding. inflate builds the views and bind finds
 * the search field and the cancel label inside the root. If either is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.widget.ClearEditText;

public final class ActivitySearchTrendsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ClearEditText etSearch;

    @NonNull
    public final TextView tvCancel;

    public static ActivitySearchTrendsLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchTrendsLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and its root is added afterwards, so the binding wraps
        // the layout's own root. With attachToParent true, a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(com.cydario.main.R.layout.activity_search_trends_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both children are required. The cast to LinearLayout throws ClassCastException if the root
     * is another type.
     */
    public static ActivitySearchTrendsLayoutBinding bind(View rootView) {
        ClearEditText etSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.etSearch);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.etSearch)));
        }
        TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.tvCancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.tvCancel)));
        }
        return new ActivitySearchTrendsLayoutBinding((LinearLayout) rootView, etSearch, tvCancel);
    }


    /**
     * Stores already resolved views without the checks that bind performs.
     */
    public ActivitySearchTrendsLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ClearEditText etSearch, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
