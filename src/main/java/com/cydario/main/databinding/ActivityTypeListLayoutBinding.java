/*
 * Holds the two RecyclerViews of activity_type_list_layout, which the private constructor looks up
 * by id. Both inflate overloads inflate without attaching and then go through bind, which only
 * casts the root, so a missing id leaves its field null instead of throwing.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_type_list_layout.xml: the views its callers read, by their ids.
 */
public final class ActivityTypeListLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * findViewById returns null when the layout has no view with this id, so either field can be
     * null.
     */
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private ActivityTypeListLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTypeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_type_list_layout, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTypeListLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root view is not a LinearLayout.
        return new ActivityTypeListLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
