package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.widget.ClearEditText;

/**
 * Holds the search layout's root and two child views, exactly as handed to the constructor.
 */
public final class ActivitySearchTrendsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ClearEditText searchEdit;

    @NonNull
    public final TextView searchCancel;

    /**
     * References are stored as given. The NonNull annotations are not checked at runtime.
     */
    public ActivitySearchTrendsLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ClearEditText searchEdit, @NonNull TextView searchCancel) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.searchCancel = searchCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
