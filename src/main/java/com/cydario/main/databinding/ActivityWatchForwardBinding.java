/*
 * Keeps the LinearLayout root and its container FrameLayout, both found once by id when the
 * binding is built. The inflate methods create the view tree and bind wraps an existing one.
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
 * View binding of activity_watch_forward.xml: the views its callers read, by their ids.
 */
public final class ActivityWatchForwardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.FrameLayout c;
    public final android.widget.FrameLayout container;

    private ActivityWatchForwardBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // c and container use the same id, so both hold the same FrameLayout, or both are null if
        // no view has that id; nothing checks for this.
        this.c = rootView.findViewById(R.id.container);
        this.container = rootView.findViewById(R.id.container);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatchForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatchForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root itself, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_watch_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatchForwardBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ActivityWatchForwardBinding((android.widget.LinearLayout) rootView);
    }
}
