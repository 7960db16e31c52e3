/*
 * Wraps the empty grouping-chat layout's LinearLayout root and finds its tvCreate view once, when
 * the binding is built.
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
 * View binding of empty_grouping_chat_layout.xml: the views its callers read, by their ids.
 */
public final class EmptyGroupingChatLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView tvCreate;

    private EmptyGroupingChatLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // The lookup is unchecked, so tvCreate is null if the layout has no view with this id.
        this.tvCreate = rootView.findViewById(R.id.tvCreate);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyGroupingChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyGroupingChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the root to parent by hand after a detached inflate, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.empty_grouping_chat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyGroupingChatLayoutBinding bind(@NonNull View rootView) {
        // A root of any type other than LinearLayout makes the cast throw.
        return new EmptyGroupingChatLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
